/*
 * Shows a feed of video cards with a fixed-ratio cover, a title, a comment count and a like count.
 * Tapping the cover opens the video detail, while the comment and like areas are forwarded to an
 * IOperateListener that the host sets. The cover height is computed once in the constructor and
 * reused on every bind.
 */
package com.music.ji.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class VideoAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.list_item_video);
        // Sets the height to keep a 350:190 cover ratio across the screen width minus 28dp. For
        // example, a 1080px screen at density 3 loses 84px, and 996 × 190 / 350 truncates to 540.
        height = (int) ((AppUtils.getScreenWidth(App.getApp()) - AppUtils.dpToPixel(App.getContext(), 28)) * 190f / 350f);
    }

    /**
     * The field initializer runs before the constructor body, so this 0 is replaced by the
     * computed height.
     */
    int height = 0;

    @Override
    protected void convert(final BaseViewHolder helper, final MediasEntity item) {
        View v_onclick = helper.getView(R.id.v_onclick);
        ImageView iv_zan = helper.getView(R.id.iv_zan);
        v_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTransUtils.openVideoDetail(getContext(), item);
            }
        });
        // The like icon shows as selected when the zan flag is greater than 0.
        iv_zan.setSelected(item.getZanFlag() > 0);

        ImageView iv_img_bg = helper.getView(R.id.iv_img_bg);
        // The existing layout params are changed in place on each bind, so only the height is
        // forced and the width is left to the layout.
        iv_img_bg.getLayoutParams().height = height;
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill350_190(item.getImagePath())).into(iv_img_bg);
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_comment_num, "" + item.getCommentCount());
        helper.setText(R.id.tv_zan_num, "" + item.getZanCount());
        // Comment and like taps are delegated to the listener and are ignored while no listener is
        // set.
        helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.doComment(item);
                }
            }
        });
        helper.getView(R.id.ll_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.doZan(item);
                }
            }
        });
    }

    IOperateListener mListener;

    public void setIOperateListener(IOperateListener listener) {
        this.mListener = listener;
    }

    /**
     * 评论和点赞操作的回调
     */
    public interface IOperateListener {
        void doZan(MediasEntity musicListEntity);

        void doComment(MediasEntity musicListEntity);
    }

}
