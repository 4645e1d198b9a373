/*
 * Binds media items to video tiles that show a name and a cover image, reusing the video item
 * layout.
 */
package com.music.ji.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class VideoVarietyItemAdapter extends BaseQuickAdapter<CDMediaItemEntity, BaseViewHolder> {

    public VideoVarietyItemAdapter() {
        super(R.layout.list_item_video_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CDMediaItemEntity item) {
        ImageView iv_video_img = helper.getView(R.id.iv_video_img);
        TextView tv_name=helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        // The single image path is preferred. When it is empty, the first entry of the image path
        // list is used instead, and both go through the 380 fill helper. With neither available no
        // load is issued.
        if(!TextUtils.isEmpty(item.getImagePath())){
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill380(item.getImagePath())).into(iv_video_img);
        }else{
            if(item.getImagePaths()!=null&&item.getImagePaths().size()>0)
                ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill380(item.getImagePaths().get(0))).into(iv_video_img);
        }
    }

}
