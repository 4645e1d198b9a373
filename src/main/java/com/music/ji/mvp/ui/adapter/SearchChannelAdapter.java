/*
 * Binds channel search results, which are CDMediaItemEntity items, into rows of
 * list_item_search_channel. Each row shows the item name over the default drawable, plus a
 * play-count line.
 */
package com.music.ji.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchChannelAdapter extends BaseQuickAdapter<CDMediaItemEntity, BaseViewHolder> {

    private boolean isEdit = false;

    List<CDMediaItemEntity> log = new ArrayList<>();

    public SearchChannelAdapter() {
        super(R.layout.list_item_search_channel);
    }

    public void setEdit(boolean ed) {
        this.isEdit = ed;
    }

    @Override
    protected void convert(BaseViewHolder holder, CDMediaItemEntity item) {

        ImageView imageView = holder.getView(R.id.iv_img);
        TextView playSizeView = holder.getView(R.id.tv_play_size);
        TextView titleView = holder.getView(R.id.tv_channel_title);

        // The image is set from a drawable resource on every bind; no image path from the item is
        // loaded.
        imageView.setImageResource(R.drawable.shape_default_img);

        titleView.setText(item.getName());

        playSizeView.setVisibility(View.VISIBLE);
        // The text comes from a string resource with no item data filled in, so every row shows
        // the same play-count text.
        playSizeView.setText(getContext().getResources().getString(R.string.search_channel_play_num));


    }


}
