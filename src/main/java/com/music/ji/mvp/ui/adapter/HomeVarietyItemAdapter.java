/*
 * Binds variety items into tiles showing a name and a cover image, reusing the home video item
 * layout; it sets no click handling of its own.
 */
package com.music.ji.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class HomeVarietyItemAdapter extends BaseQuickAdapter<CDMediaItemEntity, BaseViewHolder> {

    public HomeVarietyItemAdapter() {
        super(R.layout.list_item_home_video_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CDMediaItemEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());

        ImageView iv_video_img = helper.getView(R.id.iv_video_img);
        // The cover path goes through ImgUrlUtils.getImgFill to form the loaded URL.
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill(item.getImagePath())).into(iv_video_img);

    }

}
