/*
 * Shows playlist-like items as a cover image, a name and a size line built from the item's media
 * count.
 */
package com.music.ji.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class SongSheetAdapter extends BaseQuickAdapter<CDMediaItemEntity, BaseViewHolder> {
    public SongSheetAdapter() {
        super(R.layout.list_item_song_sheet);
    }

    @Override
    protected void convert(BaseViewHolder helper, CDMediaItemEntity item) {
        ImageView imgView = helper.getView(R.id.iv_img);
        // Only the first image path is used as the cover; with none, a default shape drawable is
        // shown instead.
        if(item.getImagePaths() != null && item.getImagePaths().size()>0){
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getImagePaths().get(0))).into(imgView);
        }else{
            imgView.setImageResource(R.drawable.shape_default_img);
        }

        helper.setText(R.id.tv_sheet_title, item.getName());
        // The string resource gets an empty string and the media count as its arguments; a null
        // media list counts as 0.
        helper.setText(R.id.tv_sheet_size, getContext().getResources().getString(R.string.singer_cd_content, "", item.getMedias()!=null? item.getMedias().size(): 0));
    }
}
