/*
 * Binds MediasEntity items to list_item_variety_video rows, showing the name, a formatted duration
 * and a cover image. Tapping a row opens that item's video detail. The click listener is set once
 * in the constructor, so every instance behaves the same way.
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

public class VarietyVideoAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {

    public VarietyVideoAdapter() {
        super(R.layout.list_item_variety_video);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem(position) passes the tapped entity to ClickTransUtils.openVideoDetail.
                ClickTransUtils.openVideoDetail(getContext(), getItem(position));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MediasEntity item) {
        ImageView ivImage = (ImageView) helper.getView(R.id.iv_video_img);
        TextView tvTime = (TextView)helper.getView(R.id.tv_time);
        TextView tvName = (TextView)helper.getView(R.id.tv_name);

        tvName.setText(item.getName());
        if(item.getResource()!=null){
            // The duration is scaled by 1000 before formatting, so 90 becomes 90000f. With no
            // resource, the text is cleared so a recycled row does not keep an old time.
            tvTime.setText(MediaUtil.formatTime(item.getResource().getDuration()*1000f));
        } else {
            tvTime.setText("");
        }
        // The image path is passed through ImgUrlUtils.getImgFill before loading into the row's
        // ImageView.
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill(item.getImagePath())).into(ivImage);
    }
}
