/*
 * Shows new songs as a cover, name, singer and quality badge. Each row has a "more" button. A row
 * tap posts a PlaySongEvent carrying the whole data list and the tapped position. The "more"
 * button hands the list and the row's position to ClickTransUtils.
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
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import org.simple.eventbus.EventBus;

public class SquareNewSongAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {

    public SquareNewSongAdapter() {
        super(R.layout.list_item_square_new_song);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The full list is sent along with the position, so the receiver can play from
                // that song onward through the rest of the list.
                EventBus.getDefault().post(new PlaySongEvent(getData(), position));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MediasEntity item) {
        TextView tvMore = helper.getView(R.id.tv_more);
        ImageView header = helper.getView(R.id.iv_header);
        TextView songName = helper.getView(R.id.tv_song_name);
        TextView songSinger = helper.getView(R.id.tv_song_singer);
        ImageView songSQ = helper.getView(R.id.iv_song_sq);

        // getMusicBitrate maps the bitrate to a drawable id, and 0 means no badge. It is called
        // here for the check and again below for the image.
        if(item.getResource() != null && MediaUtil.getMusicBitrate(item.getResource().getBitrate()) != 0){
            songSQ.setVisibility(View.VISIBLE);
            songSQ.setImageResource(MediaUtil.getMusicBitrate(item.getResource().getBitrate()));
        }else{
            songSQ.setVisibility(View.GONE);
        }

        if(item.getSinger() != null){
            songSinger.setText(item.getSinger().getName());
        }else{
            // Clearing the text stops a reused row from showing the previous song's singer when
            // this one has none.
            songSinger.setText("");
        }

        songName.setText(item.getName());
        // The cover is loaded from the item's imagePath through the 300x300 fill URL helper.
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getImagePath())).into(header);

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is computed when the button is tapped, with header rows subtracted,
                // so it indexes getData correctly even after rows move.
                int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
                ClickTransUtils.mediaMoreClick(getContext(), getData(), pos);
            }
        });
    }

}
