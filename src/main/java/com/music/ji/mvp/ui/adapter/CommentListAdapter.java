/*
 * Binds comments into list rows. convert shows the author, time, like count and text, and sets the
 * row height from an estimate of the text's line count. Like taps are forwarded to an
 * ICommentOperateListener registered with setICommentOperateListener. Avatar taps open the
 * author's profile screen.
 */
package com.music.ji.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.fragment.MineInfoFragment;
import com.music.ji.util.AppUtils;
import com.music.ji.util.FormatHelper;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.Date;

public class CommentListAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
    /**
     * Used to start the profile screen.
     */
    Context mContext;

    /**
     * Row height in pixels for comments of up to two estimated lines, converted once per adapter
     * from 114dp.
     */
    int initHeight = (int) AppUtils.dpToPixel(App.getContext(), 114);//最多两行时的高度

    /**
     * May be null, and then like taps are ignored.
     */
    private ICommentOperateListener mListener;

    public CommentListAdapter(Context context) {
        super(R.layout.list_item_comments);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        LinearLayout llCommentMain=helper.getView(R.id.ll_comment_main);
        TextView tvCommentValue = helper.getView(R.id.tv_comment_value);
        ImageView ivzan = helper.getView(R.id.iv_zan);
        ImageView ivheader = helper.getView(R.id.iv_header);
        TextView tvNickName = helper.getView(R.id.tv_nickname);
        TextView tvtime = helper.getView(R.id.tv_time);
        TextView tvZanNum = helper.getView(R.id.tv_zan_num);
        ImageView ivRole=helper.getView(R.id.iv_role);

        tvZanNum.setText(item.getZanCount() + "");
        tvtime.setText(FormatHelper.formatDate4(new Date(item.getCreateTime())));

        if (item.getUser() != null) {
            tvNickName.setText(item.getUser().getNickName());
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill380(item.getUser().getHeadPhotoPath())).into(ivheader);

            if(item.getUser().getRole()>0){
                ivRole.setVisibility(View.VISIBLE);
                ivRole.setImageResource(Constant.getRoleImg(item.getUser().getRole()));
            }else{
                ivRole.setVisibility(View.GONE);
            }
        } else {
            // Without a user, the name, avatar and role badge are reset so a recycled row shows
            // nothing from a previous comment.
            tvNickName.setText("");
            ivheader.setImageResource(R.drawable.shape_default_img);
            ivRole.setVisibility(View.GONE);
        }

        // The line count is estimated, not measured: one line per 22 characters plus one. For
        // example, 45 characters give 45/22+1 = 3 lines, so the height becomes 114dp plus 16dp in
        // pixels. Empty or null content counts as one line and keeps the base height.
        int effectLineCount=1;
        if(!TextUtils.isEmpty(item.getContent())){
            effectLineCount=item.getContent().length()/22+1;
        }
        if(effectLineCount>2){
            llCommentMain.getLayoutParams().height=initHeight+(effectLineCount-2)*(int)AppUtils.dpToPixel(App.getContext(), 16);
        }else{
            llCommentMain.getLayoutParams().height=initHeight;
        }

        tvCommentValue.setText(item.getContent());
        ivzan.setSelected(item.getZanFlag()>0?true:false);

        // Like taps go to the listener. The icon and count change only when the row is rebound.
        ivzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mListener!=null){
                    mListener.doZan(item);
                }
            }
        });

        ivheader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the avatar opens the author's profile in MineInfoFragment with type 3.
                // It does nothing when there is no user.
                if(item.getUser()!=null){
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("userEntity",item.getUser());
                    bundle.putInt("type", 3);
                    FragmentPlayerActivity.startActivity(mContext,bundle, MineInfoFragment.class);
                }
            }
        });

    }

    public interface ICommentOperateListener{
        void doZan(CommentEntity entity);
    }

    public void setICommentOperateListener(ICommentOperateListener listener){
        this.mListener=listener;
    }
}
