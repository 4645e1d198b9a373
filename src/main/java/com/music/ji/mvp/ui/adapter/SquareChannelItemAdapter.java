/*
 * Shows channel items as a name plus the first of their image paths, loaded through the 380 fill
 * URL helper.
 */
package com.music.ji.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class SquareChannelItemAdapter extends BaseQuickAdapter<CDMediaItemEntity, BaseViewHolder> {

    public SquareChannelItemAdapter() {
        super(R.layout.list_item_channel);
    }

    @Override
    protected void convert(BaseViewHolder helper, CDMediaItemEntity item) {
        ImageView imgView = helper.getView(R.id.iv_img);
        helper.setText(R.id.tv_name, item.getName());

        // With no image paths, the image view is left as it is and nothing is loaded.
        if(item.getImagePaths() != null && item.getImagePaths().size()>0){
            String url = ImgUrlUtils.getImgFill380(item.getImagePaths().get(0));
            ImageLoader.with(getContext()).load(url).into(imgView);
        }
    }
}
