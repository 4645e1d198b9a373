/*
 * Binds CD search results into rows of list_item_search_cd, each showing the first cover image,
 * the CD name and the owning user's nickname.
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

public class SearchCDAdapter extends BaseQuickAdapter<CDMediaItemEntity, BaseViewHolder> {

    public SearchCDAdapter() {
        super(R.layout.list_item_search_cd);
    }

    @Override
    protected void convert(BaseViewHolder holder, CDMediaItemEntity item) {
        ImageView headerView = holder.getView(R.id.iv_header);
        TextView singerView = holder.getView(R.id.tv_singer);


        // Only the first image path is used. A null or empty list falls back to the default shape
        // drawable, which also replaces any cover a recycled row still shows.
        if (item.getImagePaths() != null && item.getImagePaths().size() > 0) {

            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill380(item.getImagePaths().get(0))).into(headerView);
        } else {

            headerView.setImageResource(R.drawable.shape_default_img);
        }

        holder.setText(R.id.iv_name, item.getName());

        if (item.getUser() != null) {
            singerView.setText(item.getUser().getNickName());
        } else {
            // An empty nickname stands in for entries that have no user.
            singerView.setText("");
        }
    }
}
