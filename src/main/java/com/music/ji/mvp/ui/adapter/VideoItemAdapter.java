/*
 * Binds media entries to video tiles that show a formatted duration, a name and a cover image.
 */
package com.music.ji.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class VideoItemAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {

    public VideoItemAdapter() {
        super(R.layout.list_item_video_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MediasEntity item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        // The duration is multiplied by 1000 and truncated to a long before formatting, so 12.5
        // becomes 12500. When there is no resource the time text is not touched.
        if (item.getResource() != null)
            tv_time.setText(MediaUtil.formatTime((long) (item.getResource().getDuration()*1000f)));
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        ImageView iv_video_img = helper.getView(R.id.iv_video_img);
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill(item.getImagePath())).into(iv_video_img);
    }

}
