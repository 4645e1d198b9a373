/*
 * Binds videos into tiles with a name and cover image; HomeVideoAdapter uses it for each
 * category's horizontal list and handles its clicks.
 */
package com.music.ji.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class HomeVideoItemAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {

    public HomeVideoItemAdapter() {
        super(R.layout.list_item_home_video_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediasEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());

        ImageView iv_video_img = helper.getView(R.id.iv_video_img);
        // The image path goes through ImgUrlUtils.getImgFill to give the loaded URL.
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill(item.getImagePath())).into(iv_video_img);

    }
}
