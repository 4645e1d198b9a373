/*
 * Shows selected songs as a cover, title, singer and quality badge. A row tap posts a
 * PlaySongEvent with the full data list and the tapped position, so the receiver can start
 * playback there.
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
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import org.simple.eventbus.EventBus;

public class SquareSelectedAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {

    public SquareSelectedAdapter() {
        super(R.layout.list_item_square_selected);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The event carries the whole list, not one song, so playback can continue through
                // the remaining songs.
                EventBus.getDefault().post(new PlaySongEvent(getData(), position));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MediasEntity item) {
        ImageView imgView = helper.getView(R.id.iv_square_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivSquare = helper.getView(R.id.iv_square);
        TextView tvSinger = helper.getView(R.id.tv_singer);

        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getImagePath())).into(imgView);
        tvTitle.setText(item.getName());

        if(item.getResource() != null){
            // The badge drawable id is computed once here; 0 means the bitrate has no badge and
            // the icon is hidden.
            int sq = MediaUtil.getMusicBitrate(item.getResource().getBitrate());
            if(sq == 0){
                ivSquare.setVisibility(View.GONE);
            }else{
                ivSquare.setVisibility(View.VISIBLE);
                ivSquare.setImageResource(sq);
            }
        }else{
            // A song without a resource has no bitrate to check, so the badge is hidden as well.
            ivSquare.setVisibility(View.GONE);
        }

        // With no singer, the singer text is not set at all in this bind.
        if(item.getSinger() != null){
            tvSinger.setText(item.getSinger().getName());
        }
    }
}
