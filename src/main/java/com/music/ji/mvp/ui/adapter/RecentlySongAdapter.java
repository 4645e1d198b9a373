/*
 * Shows recently played tracks, each wrapped in a RecentlyMediaEntity, in rows of
 * list_item_square_selected, and starts playback when a row is tapped. Binding reads only the
 * wrapped MediasEntity. The click handler unwraps every row into a plain track list and hands it
 * to playback through the default EventBus.
 */
package com.music.ji.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.RecentlyMediaEntity;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class RecentlySongAdapter extends BaseQuickAdapter<RecentlyMediaEntity, BaseViewHolder> {

    public RecentlySongAdapter() {
        super(R.layout.list_item_square_selected);

        // The handler is registered once in the constructor, and BaseQuickAdapter passes the
        // tapped row's position to it.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The list is rebuilt from getData() on every tap, in adapter order, so the posted
                // position indexes the tapped track within it. For example, tapping row 2 of five
                // rows posts all five tracks with position 2.
                List<MediasEntity> list = new ArrayList<>();
                for (RecentlyMediaEntity item : getData()) {
                    list.add(item.getMedia());
                }
                EventBus.getDefault().post(new PlaySongEvent(list, position));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, RecentlyMediaEntity item) {
        ImageView coverView = holder.getView(R.id.iv_square_img);
        TextView titleView = holder.getView(R.id.tv_title);
        ImageView sqView = holder.getView(R.id.iv_square);
        TextView singerView = holder.getView(R.id.tv_singer);

        if (item.getMedia() != null) {
            MediasEntity entity = item.getMedia();

            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(entity.getImagePath())).into(coverView);
            titleView.setText(entity.getName());

            if (entity.getResource() != null) {
                // A bitrate that getMusicBitrate maps to 0 hides the badge; any other value is the
                // drawable id shown.
                if (MediaUtil.getMusicBitrate(entity.getResource().getBitrate()) == 0) {
                    sqView.setVisibility(View.GONE);
                } else {
                    sqView.setVisibility(View.VISIBLE);
                    sqView.setImageResource(MediaUtil.getMusicBitrate(entity.getResource().getBitrate()));
                }
            } else {
                sqView.setVisibility(View.GONE);
            }

            if (entity.getSinger() != null) {
                singerView.setText(entity.getSinger().getName());
            }
        }
    }

}
