/*
 * Lists singers with a round header, a name, a follower count and a follow toggle, and opens
 * SingerActivity for the tapped singer. The follow state and the count come from the singer's
 * linked MediasUserEntity. A tap on the toggle hands that user to the IActionListener registered
 * with setIActionListener, and the adapter does not change the follow flag itself.
 */
package com.music.ji.mvp.ui.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class SingerListAdapter extends BaseQuickAdapter<SingerEntity, BaseViewHolder> {

    /**
     * The click handler captures the activity to start SingerActivity, and BaseQuickAdapter calls
     * the handler with the tapped position.
     */
    public SingerListAdapter(Activity context) {
        super(R.layout.list_item_square_singer);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SingerEntity entity = getItem(position);
                SingerActivity.startActivity(context, entity);

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, SingerEntity item) {

        TextView actionView = holder.getView(R.id.tv_action);
        // The toggle is hidden for the current user's own entry (the singer's account is the user
        // data id) and when there is no user object to follow.
        if (item.getUserId() == Constant.getUserData().getId() || item.getUser() == null){
            actionView.setVisibility(View.GONE);
        }else{
            actionView.setVisibility(View.VISIBLE);
            if (item.getUser() != null) {
                // A non-zero focusing flag shows the selected guanzhu_has state in black_17. A
                // zero flag shows add_action in white, with its first character enlarged to 15 dip
                // by the span.
                if (item.getUser().getFocusingFlag() != 0) {
                    actionView.setSelected(true);
                    actionView.setText(getContext().getResources().getString(R.string.guanzhu_has));
                    actionView.setTextColor(getContext().getResources().getColor(R.color.black_17));
                } else {
                    actionView.setSelected(false);
                    String data = getContext().getResources().getString(R.string.add_action);
                    SpannableString spannableString = new SpannableString(data);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15,true);//two params： size ，dip or sp
                    /*
                    param 1 : new an absolute size span and put the size here
                    param 2 : the start subscript
                    param 3 : the end subscript
                    param 4 : the pattern of the span*/
                    spannableString.setSpan(absoluteSizeSpan, 0, 1, 0);
                    actionView.setText(spannableString);
                    actionView.setTextColor(getContext().getResources().getColor(R.color.white));
                }
            }
        }

        ImageView headerView = holder.getView(R.id.iv_singer_header);
        TextView nameView = holder.getView(R.id.tv_singer_name);
        TextView fenView = holder.getView(R.id.tv_singer_fen);

        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getHeadPhotoPath())).asCircle().into(headerView);
        nameView.setText(item.getName());
        if (item.getUser()!=null){
            fenView.setVisibility(View.VISIBLE);
            // The follower count is formatted as text into circle_friend_action_num; for example,
            // 340 becomes "340".
            fenView.setText(getContext().getResources().getString(R.string.circle_friend_action_num,item.getUser().getFocusedCount()+""));
        }else{
            // INVISIBLE rather than GONE keeps the line's space in the row when there is no user.
            fenView.setVisibility(View.INVISIBLE);
        }


        // The listener is set again on each bind to capture this row's item. The tap is dropped
        // when no listener is set or when the singer has no user.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null&&item.getUser() != null) {
                    mListener.onActionClick(item.getUser());
                }
            }
        });
    }

    public interface IActionListener{

        void onActionClick(MediasUserEntity item);
    }

    /**
     * This stays null until setIActionListener is called.
     */
    IActionListener mListener;

    public void setIActionListener(IActionListener listener){
        mListener = listener;
    }
}
