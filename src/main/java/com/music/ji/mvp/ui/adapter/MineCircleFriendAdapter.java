/*
 * Lists users as friend rows with a round avatar, a nickname, a followed count and an optional
 * role badge. Tapping the avatar opens that user's info page. Whether the action view shows
 * depends on the onlyHead flag and on whether the row is the signed-in user.
 */
package com.music.ji.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.fragment.MineInfoFragment;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class MineCircleFriendAdapter extends BaseQuickAdapter<MediasUserEntity, BaseViewHolder> {

    /**
     * Context given at construction; it starts the info screen in place of the adapter's own
     * context.
     */
    private Context mContext;
    /**
     * When set, the action view is hidden on every row. The change takes effect only at the next
     * bind.
     */
    boolean isOnlyHead = false;

    public MineCircleFriendAdapter(Context context) {
        super(R.layout.list_item_mine_circle_friend);
        this.mContext = context;
    }

    public void setOnlyHead(boolean onlyHead) {
        isOnlyHead = onlyHead;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MediasUserEntity item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        TextView tv_fan_num = helper.getView(R.id.tv_fan_num);
        TextView tv_has_action = helper.getView(R.id.tv_has_action);
        ImageView iv_role = helper.getView(R.id.iv_role);

        if (isOnlyHead) {
            tv_has_action.setVisibility(View.GONE);
        } else {
            // The signed-in user's own row never shows the action view. Rows are matched by id
            // against Constant's current user data.
            if (item.getId() == Constant.getUserData().getId()) {
                tv_has_action.setVisibility(View.GONE);
            } else {
                tv_has_action.setVisibility(View.VISIBLE);
            }
        }

        if (item.getRole() > 0) {
            iv_role.setVisibility(View.VISIBLE);
            iv_role.setImageResource(Constant.getRoleImg(item.getRole()));
        } else {
            iv_role.setVisibility(View.GONE);
        }

        tv_nickname.setText(item.getNickName());
        tv_fan_num.setText(getContext().getResources().getString(R.string.circle_friend_action_num, item.getFocusedCount() + ""));
        String imgUrl = ImgUrlUtils.getImgFill300_300(item.getHeadPhotoPath());
        // The avatar is cropped to a circle, and a default shape shows while the image loads.
        ImageLoader.with(getContext()).asCircle().placeHolder(R.drawable.shape_default_img).load(imgUrl).into(iv_header);
        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info fragment receives the clicked user under userEntity and a type of 3,
                // and FragmentPlayerActivity hosts it.
                Bundle bundle = new Bundle();
                bundle.putParcelable("userEntity", item);
                bundle.putInt("type", 3);
                FragmentPlayerActivity.startActivity(mContext, bundle, MineInfoFragment.class);
            }
        });

    }
}
