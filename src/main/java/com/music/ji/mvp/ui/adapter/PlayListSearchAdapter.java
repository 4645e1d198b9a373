/*
 * Binds search-result tracks into rows of list_item_play_list_search, one row per MediasEntity,
 * with no click handling of its own. Each bind sets the cover, the name, the singer and an
 * optional quality badge.
 */
package com.music.ji.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class PlayListSearchAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {
    public PlayListSearchAdapter() {
        super(R.layout.list_item_play_list_search);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediasEntity item) {
        ImageView headerView = holder.getView(R.id.iv_header);
        TextView nameView = holder.getView(R.id.tv_song_name);
        TextView singerView = holder.getView(R.id.tv_song_singer);
        ImageView sqView = holder.getView(R.id.iv_song_sq);

        // MediaUtil.getMusicBitrate maps the resource's bitrate to a drawable id, and 0 means no
        // badge. Both branches set visibility, so a recycled row never keeps an earlier track's
        // badge.
        if (item.getResource() != null && MediaUtil.getMusicBitrate(item.getResource().getBitrate())!=0){
            sqView.setVisibility(View.VISIBLE);
            sqView.setImageResource(MediaUtil.getMusicBitrate(item.getResource().getBitrate()));
        }else{
            sqView.setVisibility(View.GONE);
        }

        if (item.getSinger() != null){
            singerView.setText(item.getSinger().getName());
        }else{
            // The text is cleared rather than skipped, so a reused row does not show the previous
            // track's singer.
            singerView.setText("");
        }

        nameView.setText(item.getName());
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getImagePath())).into(headerView);
    }

}
