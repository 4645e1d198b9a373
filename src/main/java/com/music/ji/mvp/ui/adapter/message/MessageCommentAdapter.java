/*
 * Shows comment notifications with the sender's avatar, nickname and role badge, the comment text,
 * the title joined with the creation time, and a target image as background. Each row's height is
 * stretched from an estimate of how many lines the comment needs. A tap converts the entry into a
 * BannerEntity and routes it through ClickTransUtils.skipBanner with the hosting fragment.
 */
package com.music.ji.mvp.ui.adapter.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.LatestEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.AppUtils;
import com.music.ji.util.FormatHelper;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.Date;

public class MessageCommentAdapter extends BaseQuickAdapter<LatestEntity, BaseViewHolder> {

    /**
     * Base row height in pixels, 114dp converted once in the constructor with the application
     * context. It is used as the height for content of up to two estimated lines.
     */
    int initHeight;

    public MessageCommentAdapter(final Fragment fragment) {
        super(R.layout.list_item_message_comment);
        // Like the other message adapters, the tap handler casts getContext() to MainActivity, so
        // the list must live in that activity.
        initHeight =(int) AppUtils.dpToPixel(App.getContext(),114);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BannerEntity item = new BannerEntity();
                LatestEntity entity = getItem(position);
                item.setTargetId(entity.getTargetId());
                item.setTargetType(entity.getTargetType());
                item.setType(entity.getType());
                ClickTransUtils.skipBanner((MainActivity) getContext(), item, fragment);
            }
        });

    }


    @Override
    protected void convert(BaseViewHolder helper, LatestEntity item) {

        TextView tvName = helper.getView(R.id.tv_nickname);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvTime = helper.getView(R.id.tv_fan_num);
        ImageView ivBg = helper.getView(R.id.iv_img_bg);
        TextView tvContent = helper.getView(R.id.tv_comment);
        RelativeLayout mLayout = helper.getView(R.id.ll_comment_main);
        ImageView ivRole = helper.getView(R.id.iv_role);

        tvContent.setText(item.getContent());

        // The title is prepended directly to the formatted date with no separator, so any spacing
        // must already be part of the title text.
        tvTime.setText(item.getTitle() + FormatHelper.formatDate4(new Date(item.getCreateTime())));

        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getImagePath())).into(ivBg);

        if (item.getFromUser() != null) {

            MediasUserEntity curAuthor = item.getFromUser();

            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(curAuthor.getHeadPhotoPath())).asCircle().into(ivHeader);

            tvName.setText(curAuthor.getNickName());

            // A positive role shows the badge image that Constant.getRoleImg picks for that role.
            // Zero or below hides it with GONE so the name takes the space.
            if (curAuthor.getRole() > 0) {
                ivRole.setVisibility(View.VISIBLE);
                ivRole.setImageResource(Constant.getRoleImg(curAuthor.getRole()));
            } else {
                ivRole.setVisibility(View.GONE);
            }
        } else {
            // Without a sender, the avatar, name and badge are all cleared, so recycled rows show
            // none of the previous sender's data.
            ivHeader.setImageDrawable(null);
            tvName.setText("");
            ivRole.setVisibility(View.GONE);
        }

        // estimate line count from content length to grow the item height
        int mLine = 1;
        if (!TextUtils.isEmpty(item.getContent())) {
            // About 22 characters are assumed per line. For example, 50 characters give 50 / 22 =
            // 2 extra lines, so mLine is 3. Content of 21 characters or fewer stays at one line.
            int num = item.getContent().length() / 22;

            mLine += num;
        }

        if (mLine > 2) {
            // The first two lines fit in the base height, and each further line adds 16dp. With
            // mLine 3 the height is 114dp plus one 16dp step; 70 characters give mLine 4 and two
            // steps. The 16dp value is cast to int before multiplying.
            mLayout.getLayoutParams().height = initHeight + (int) AppUtils.dpToPixel(App.getContext(), 16) * (mLine - 2);
        } else {
            // The height is reset explicitly because a recycled row may still carry the enlarged
            // height from a longer comment.
            mLayout.getLayoutParams().height = initHeight;
        }

    }

}
