/*
 * Shows album items with a name, the owning user's nickname and a cover image. The cover comes
 * from a single image path, or falls back to a list of paths.
 */
package com.music.ji.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class SquareNewCDAdapter extends BaseQuickAdapter<CDMediaItemEntity, BaseViewHolder> {

    public SquareNewCDAdapter() {
        super(R.layout.list_item_music_new_cd);
    }

    @Override
    protected void convert(BaseViewHolder helper, CDMediaItemEntity item) {
        ImageView imgView = helper.getView(R.id.iv_img);
        helper.setText(R.id.tv_cd_name, item.getName());
        if(item.getUser()!=null){
            helper.setText(R.id.tv_cd_singer, item.getUser().getNickName());
        }else{
            // An empty string is set so a reused row does not keep another album's nickname.
            helper.setText(R.id.tv_cd_singer, "");
        }

        String imgUrl = item.getImagePath();
        // The single imagePath wins; only when it is null or empty is the first entry of
        // imagePaths used.
        if(TextUtils.isEmpty(imgUrl) && item.getImagePaths() != null && item.getImagePaths().size()>0){
            imgUrl = item.getImagePaths().get(0);
        }
        // The placeholder shows while loading, which also covers the case where both image sources
        // are missing.
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(imgUrl)).placeHolder(R.drawable.shape_default_img).into(imgView);
    }

}
