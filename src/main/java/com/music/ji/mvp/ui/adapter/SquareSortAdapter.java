/*
 * Shows ranking cards, each with a cover and up to three entries of title, subtitle and index
 * number. The entries come from the first non-empty list of the item, checked in the order medias,
 * playlists, cds, radios, so only one list is ever shown per card. Each branch fills the three
 * fixed slots the same way and blanks slots beyond the list's length.
 */
package com.music.ji.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.SortEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class SquareSortAdapter extends BaseQuickAdapter<SortEntity, BaseViewHolder> {
    public SquareSortAdapter() {
        super(R.layout.list_item_square_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortEntity item) {
        ImageView imgView = helper.getView(R.id.iv_img);
        // The card cover comes from the item's head photo path through the 300x300 fill URL
        // helper.
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getHeadPhotoPath())).into(imgView);

        // These three parallel arrays hold the card's three slots; index i of each array belongs
        // to the same entry.
        TextView[] tvTitles = new TextView[]{helper.getView(R.id.tv_title_one), helper.getView(R.id.tv_title_two), helper.getView(R.id.tv_title_three)};
        TextView[] tvSingers = new TextView[]{helper.getView(R.id.tv_singer_one), helper.getView(R.id.tv_singer_two), helper.getView(R.id.tv_singer_three)};
        TextView[] tvIndexs = new TextView[]{helper.getView(R.id.tv_index_one), helper.getView(R.id.tv_index_two), helper.getView(R.id.tv_index_three)};

        // Songs take priority; the other lists are looked at only when medias is null or empty.
        if(item.getMedias() != null && item.getMedias().size()>0){
            for (int i=0; i<3; i++) {
                // With a list of two songs, slots 0 and 1 get names and the indexes "1" and "2",
                // and slot 2 is blanked. Entries past the third are never shown.
                if(i < item.getMedias().size()){
                    MediasEntity singleItem = item.getMedias().get(i);
                    tvTitles[i].setText(singleItem.getName());
                    if(singleItem.getSinger() != null){
                        tvSingers[i].setText(singleItem.getSinger().getName());
                    }else{
                        // The singer is blanked rather than skipped, so a reused card does not
                        // keep an old subtitle.
                        tvSingers[i].setText("");
                    }
                    tvIndexs[i].setText((i+1)+"");
                }else{
                    tvTitles[i].setText("");
                    tvSingers[i].setText("");
                    tvIndexs[i].setText("");
                }
            }
        }else if(item.getPlaylists() != null && item.getPlaylists().size()>0){
            for (int i=0; i<3; i++) {
                if(i < item.getPlaylists().size()){
                    CDMediaItemEntity singleItem = item.getPlaylists().get(i);
                    tvTitles[i].setText(singleItem.getName());
                    if(singleItem.getUser() != null){
                        tvSingers[i].setText(singleItem.getUser().getNickName());
                    }else{
                        tvSingers[i].setText("");
                    }
                    tvIndexs[i].setText((i+1)+"");
                }else{
                    tvTitles[i].setText("");
                    tvSingers[i].setText("");
                    tvIndexs[i].setText("");
                }
            }
        }else if(item.getCds() != null && item.getCds().size()>0){
            for (int i=0; i<3; i++) {
                if(i < item.getCds().size()){
                    CDMediaItemEntity singleItem = item.getCds().get(i);
                    tvTitles[i].setText(singleItem.getName());
                    // As with playlists, the subtitle is the owning user's nickname and is blank
                    // when there is no user.
                    if(singleItem.getUser() != null){
                        tvSingers[i].setText(singleItem.getUser().getNickName());
                    }else{
                        tvSingers[i].setText("");
                    }
                    tvIndexs[i].setText((i+1)+"");
                }else{
                    tvTitles[i].setText("");
                    tvSingers[i].setText("");
                    tvIndexs[i].setText("");
                }
            }
        }else if(item.getRadios() != null && item.getRadios().size()>0){
            for (int i=0; i<3; i++) {
                if(i < item.getRadios().size()){
                    CDMediaItemEntity singleItem = item.getRadios().get(i);
                    tvTitles[i].setText(singleItem.getName());
                    if(singleItem.getUser() != null){
                        tvSingers[i].setText(singleItem.getUser().getNickName());
                    }else{
                        tvSingers[i].setText("");
                    }
                    // The index text is one-based, so slot 0 shows "1".
                    tvIndexs[i].setText((i+1)+"");
                }else{
                    tvTitles[i].setText("");
                    tvSingers[i].setText("");
                    tvIndexs[i].setText("");
                }
            }
        }
    }

}
