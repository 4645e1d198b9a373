/*
 * Shows follower notifications with the sender's avatar, nickname and focused-count text, plus a
 * follow-back button. The button's text, colour and background depend on the sender's focusing
 * flag. A tap on the button reports the sender to the registered IActionListener. A tap elsewhere
 * on the row routes the entry through ClickTransUtils.skipBanner as a BannerEntity.
 */
package com.music.ji.mvp.ui.adapter.message;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.LatestEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class MessageFenAdapter extends BaseQuickAdapter<LatestEntity, BaseViewHolder> {

    /**
     * The listener is optional; when it is null, button taps do nothing.
     */
    IActionListener mListener;

    public MessageFenAdapter(final Fragment fragment) {
        super(R.layout.list_item_message_fen);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BannerEntity item = new BannerEntity();
                LatestEntity entity = getItem(position);
                item.setTargetId(entity.getTargetId());
                item.setTargetType(entity.getTargetType());
                item.setType(entity.getType());
                ClickTransUtils.skipBanner((MainActivity) getContext(),item,fragment);
            }
        });

    }

    @Override
    protected void convert(final BaseViewHolder helper, final LatestEntity item) {
        TextView tvName = helper.getView(R.id.tv_nickname);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvTime = helper.getView(R.id.tv_fan_num);
        TextView tvAction = helper.getView(R.id.tv_zan_back);

        if (item.getFromUser() != null) {

            MediasUserEntity curAuthor = item.getFromUser();

            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(curAuthor.getHeadPhotoPath())).asCircle().into(ivHeader);

            tvName.setText(curAuthor.getNickName());

            // The focused count is turned into a String to fill the placeholder of the
            // circle_friend_action_num resource string.
            tvTime.setText(getContext().getResources().getString(R.string.circle_friend_action_num,curAuthor.getFocusedCount()+""));

        }

        // A positive focusing flag gets the already-followed style: dark text on the
        // shape_guanzhu_has background. A null sender or a flag of zero or below gets the zan_back
        // text in white on the normal shape.
        if(item.getFromUser() != null && item.getFromUser().getFocusingFlag() > 0){
            tvAction.setText(R.string.guanzhu_has);
            tvAction.setTextColor(Color.parseColor("#171717"));
            tvAction.setBackgroundResource(R.drawable.shape_guanzhu_has);
        }else{
            tvAction.setText(R.string.zan_back);
            tvAction.setTextColor(Color.parseColor("#ffffff"));
            tvAction.setBackgroundResource(R.drawable.shape_guanzhu_normal);
        }


        // The click listener is set again on every bind, so a recycled button reports the entry it
        // currently shows. The user passed to onAction comes from getFromUser() and may be null.
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onAction(item.getFromUser());
                }
            }
        });

    }

    /**
     * Registers the single receiver of follow-button taps, replacing any earlier one.
     */
    public void setIActionListener(IActionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the sender user of the row whose follow button was tapped.
     */
    public interface IActionListener {
        public void onAction(MediasUserEntity item);
    }
}
