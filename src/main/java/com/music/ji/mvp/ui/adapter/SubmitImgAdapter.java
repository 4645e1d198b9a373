/*
 * Shows the grid of picked images and videos for a submission, where placeholder slots prompt the
 * user to add media and real entries show a clear button. Each bind chooses the slot kind from the
 * item's camera path, MIME type and media id. It then attaches a ClearListenerIml that reports the
 * item and its data position to the registered IRemoveItemImgListener, and that listener carries
 * out the actual removal.
 */
package com.music.ji.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.util.AppUtils;
import com.rain.crow.bean.MediaData;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class SubmitImgAdapter extends BaseQuickAdapter<MediaData, BaseViewHolder> {


    public SubmitImgAdapter() {
        super(R.layout.list_item_submit_img);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MediaData item) {
        View v_clear = helper.getView(R.id.rl_img_clear);
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_tips = helper.getView(R.id.tv_tips);
        // The position is relative to the data and excludes header rows. It is captured here and
        // handed to the clear listener.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        // The tip and the video badge are reset before branching so that a recycled row does not
        // keep the state of a previous item; only the video branch shows the badge again.
        tv_tips.setVisibility(View.GONE);
        helper.setGone(R.id.iv_video, true);
        // The first slot with an empty camera path acts as the add-image placeholder, showing the
        // add drawable and the submit_img tip with no clear button.
        if (TextUtils.isEmpty(item.getCameraImagePath()) && pos == 0) {
            v_clear.setVisibility(View.GONE);
            iv_img.setImageResource(R.drawable.submit_img_add);
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(R.string.submit_img);
        } else if (item.getMimeType() == 2) {
            if (item.getMediaId() == 0) {
                v_clear.setVisibility(View.GONE);
                iv_img.setImageResource(R.drawable.submit_img_add);
                tv_tips.setVisibility(View.VISIBLE);
                tv_tips.setText(R.string.submit_video);
            } else {
                v_clear.setVisibility(View.VISIBLE);
                // The compressed path is preferred and the original path is used when it is empty;
                // the chosen path is then resolved through getFileAbsultPath before loading.
                String imgPath = item.getCompressionPath();
                if (TextUtils.isEmpty(imgPath)) {
                    imgPath = item.getOriginalPath();
                }
                helper.setGone(R.id.iv_video,false);
                imgPath = AppUtils.getFileAbsultPath(imgPath);
                ImageLoader.with(getContext()).load(imgPath).into(iv_img);
            }
        } else {
            v_clear.setVisibility(View.VISIBLE);
            String imgPath = item.getCompressionPath();
            if (TextUtils.isEmpty(imgPath)) {
                imgPath = item.getOriginalPath();
            }
            imgPath = AppUtils.getFileAbsultPath(imgPath);
            ImageLoader.with(getContext()).load(imgPath).into(iv_img);
        }
        // A new listener is attached on every bind, including placeholder slots where the clear
        // view is hidden. The index it reports is the position as of the most recent bind.
        v_clear.setOnClickListener(new ClearListenerIml(item, pos));
    }

     /**
      * When no listener is set, clear clicks do nothing.
      */
     IRemoveItemImgListener mListener;

    public void setIRemovezitemImgListener(IRemoveItemImgListener listener) {
        this.mListener = listener;
    }

    /**
     * 移除某一项图片/视频时的回调
     */
    public interface IRemoveItemImgListener {
        void onRemoveItem(MediaData data,int pos);
    }

    /**
     * 清除按钮的点击监听，记录对应的数据和位置
     */
    private class ClearListenerIml implements View.OnClickListener {
        /**
         * The item and the index are fixed when the listener is created at bind time.
         */
        MediaData photo;
        int index;

        public ClearListenerIml(MediaData item, int index) {
            photo = item;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onRemoveItem(photo,index);
            }
        }
    }
}
