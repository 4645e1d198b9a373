/*
 * Shows users as an avatar, nickname, follower count and a follow button. The button is hidden on
 * the row matching the logged-in user from Constant.getUserData. Its look depends on the focusing
 * flag. Taps on it are forwarded to an IActionListener set by the caller; the adapter itself
 * changes no follow state.
 */
package com.music.ji.mvp.ui.adapter;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class SquareSingerAdapter extends BaseQuickAdapter<MediasUserEntity, BaseViewHolder> {

    public SquareSingerAdapter() {
        super(R.layout.list_item_square_singer);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediasUserEntity item) {
        TextView action = helper.getView(R.id.tv_action);
        // The row's user id is compared with the logged-in user's id, so a user never sees a
        // follow button on their own entry.
        if(item.getId() == Constant.getUserData().getId()){
            action.setVisibility(View.GONE);
        }else{
            action.setVisibility(View.VISIBLE);
        }

        // Any nonzero flag is treated as already followed: selected state, the followed label and
        // dark text.
        if(item.getFocusingFlag() != 0){
            action.setSelected(true);
            action.setText(getContext().getResources().getString(R.string.guanzhu_has));
            action.setTextColor(getContext().getResources().getColor(R.color.black_17));
        }else{
            action.setSelected(false);
            SpannableString spanStr = new SpannableString(getContext().getResources().getString(R.string.add_action));
            // Only the first character of the follow label is enlarged to 15sp; the rest keeps the
            // view's own size.
            spanStr.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, 0);

            action.setText(spanStr);
            action.setTextColor(getContext().getResources().getColor(R.color.white));
        }

        ImageView singerHeader = helper.getView(R.id.iv_singer_header);
        TextView singerName = helper.getView(R.id.tv_singer_name);
        TextView singerFen = helper.getView(R.id.tv_singer_fen);

        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getHeadPhotoPath())).asCircle().into(singerHeader);
        singerName.setText(item.getNickName());
        // The follower count is turned into a string before it fills the format resource.
        singerFen.setText(getContext().getResources().getString(R.string.circle_friend_action_num, item.getFocusedCount()+""));

        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the button do nothing.
                if(mListener != null){
                    mListener.onActionClick(item);
                }
            }
        });
    }

    /**
     * Receives follow-button taps; set through setIActionListener and null until then.
     */
    IActionListener mListener;

    public void setIActionListener(IActionListener listener){
        mListener = listener;
    }

    /**
     * Callback that receives the row's user entity when its follow button is tapped.
     */
    public interface IActionListener{
        void onActionClick(MediasUserEntity entity);
    }
}
