/*
 * Lists recently watched videos in rows of list_item_recently_video_item and opens the video
 * detail screen when a row is tapped. Both binding and the click handler work on the MediasEntity
 * wrapped in each RecentlyMediaEntity, and both do nothing when it is null.
 */
package com.music.ji.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.RecentlyMediaEntity;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class RecentlyVideoAdapter extends BaseQuickAdapter<RecentlyMediaEntity, BaseViewHolder> {

    public RecentlyVideoAdapter() {
        super(R.layout.list_item_recently_video_item);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row whose wrapped media is null ignores the tap, since there is no entity to
                // pass to the detail screen.
                if (getItem(position).getMedia()!=null){
                    ClickTransUtils.openVideoDetail(getContext(),getItem(position).getMedia());
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, RecentlyMediaEntity item) {
        ImageView coverView = holder.getView(R.id.iv_video_img);
        TextView nicknameView = holder.getView(R.id.tv_nickname);
        TextView nameView = holder.getView(R.id.tv_name);

        if (item.getMedia() != null) {
            MediasEntity entity = item.getMedia();
            nameView.setText(entity.getName());
            if (entity.getSinger() != null) {
                nicknameView.setText(entity.getSinger().getName());
            } else {
                // The text is cleared so a recycled row does not keep the previous video's singer.
                nicknameView.setText("");
            }
            // Loads the cover through the getImgFill350_190 variant, not the getImgFill300_300
            // variant used by the song rows.
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill350_190(entity.getImagePath())).into(coverView);
        }

    }
}
