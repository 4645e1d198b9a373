/*
 * Shows like notifications with the sender's avatar and nickname, the title joined with the
 * creation time, and the liked target's image as background. A tap copies the entry's target id,
 * target type and type into a BannerEntity. It then routes it through ClickTransUtils.skipBanner
 * with the hosting fragment, the same path the other message adapters use.
 */
package com.music.ji.mvp.ui.adapter.message;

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
import com.music.ji.util.FormatHelper;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.Date;

public class MessageZanAdapter extends BaseQuickAdapter<LatestEntity, BaseViewHolder> {

    /**
     * The tap handler casts getContext() to MainActivity, so this adapter must be attached to a
     * list inside that activity.
     */
    public MessageZanAdapter(final Fragment fragment) {
        super(R.layout.list_item_message_zan);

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
    protected void convert(BaseViewHolder helper, LatestEntity item) {

        TextView tvName = helper.getView(R.id.tv_nickname);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvTime = helper.getView(R.id.tv_fan_num);
        ImageView ivBg = helper.getView(R.id.iv_img_bg);

        // The title is joined straight onto the formatted date with no separator; the result fills
        // the tv_fan_num view.
        tvTime.setText(item.getTitle() + FormatHelper.formatDate4(new Date(item.getCreateTime())));

        // The target image is loaded uncropped as the background, while the avatar below is
        // circle-cropped. Both go through ImgUrlUtils.getImgFill300_300.
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getImagePath())).into(ivBg);

        if (item.getFromUser() != null) {

            MediasUserEntity curAuthor = item.getFromUser();

            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(curAuthor.getHeadPhotoPath())).asCircle().into(ivHeader);

            tvName.setText(curAuthor.getNickName());

        } else {
            // Without a sender, the avatar and nickname are cleared, so a recycled row shows no
            // previous sender.
            ivHeader.setImageDrawable(null);
            tvName.setText("");
        }

    }

}
