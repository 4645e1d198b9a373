/*
 * Shows a list of videos as thumbnail, name and duration rows. A row tap opens the detail screen
 * for the tapped item.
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
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class SingerVideoAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {

    public SingerVideoAdapter() {
        super(R.layout.list_item_singer_video);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem resolves the tapped position to the entity handed to the detail screen.
                ClickTransUtils.openVideoDetail(getContext(), getItem(position));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MediasEntity item) {
        ImageView imgView = helper.getView(R.id.iv_video_img);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvName = helper.getView(R.id.tv_name);

        tvName.setText(item.getName());
        if (item.getResource() != null) {
            // getDuration is multiplied by 1000f before formatting; a duration of 90 is passed on
            // as 90000.
            tvTime.setText(MediaUtil.formatTime(item.getResource().getDuration() * 1000f));
        }else{
            // Clearing the text keeps a reused row from showing the previous video's duration.
            tvTime.setText("");
        }

        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill350_190(item.getImagePath())).into(imgView);

    }

}
