/*
 * Lists the members of one circle for management. Each row shows a nickname, a followed count, an
 * avatar and an optional role badge. Its remove button asks the presenter given at construction to
 * drop that member from the circle given at construction. Both the circle and the presenter stay
 * fixed for the adapter's lifetime.
 */
package com.music.ji.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.MemberManagerPresenter;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class MemberManagerAdapter extends BaseQuickAdapter<MediasUserEntity, BaseViewHolder> {

    MemberManagerPresenter mPresenter;
    CircleEntity circle;

    public MemberManagerAdapter(CircleEntity circle, MemberManagerPresenter mPresenter) {
        super(R.layout.list_item_circle_manager);
        this.circle = circle;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediasUserEntity item) {
        TextView tv_fen = helper.getView(R.id.tv_fen);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_header = helper.getView(R.id.iv_header);
        ImageView iv_role = helper.getView(R.id.iv_role);

        tv_name.setText(item.getNickName());
        // The count becomes a string by appending an empty string, and that string is then the
        // format argument.
        tv_fen.setText(getContext().getResources().getString(R.string.circle_friend_action_num, item.getFocusedCount() + ""));
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getHeadPhotoPath())).into(iv_header);
        // Only a positive role shows a badge. The else branch matters because a recycled row may
        // still show an earlier member's badge.
        if (item.getRole() > 0) {
            iv_role.setVisibility(View.VISIBLE);
            iv_role.setImageResource(Constant.getRoleImg(item.getRole()));
        } else {
            iv_role.setVisibility(View.GONE);
        }

        TextView removeView = helper.getView(R.id.tv_remove);
        // A new listener is set on each bind, so the captured item always matches the member now
        // shown in this row.
        removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.removeMembers(circle.getId(), item.getId());
            }
        });
    }
}
