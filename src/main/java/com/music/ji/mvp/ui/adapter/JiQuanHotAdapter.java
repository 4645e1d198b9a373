/*
 * Binds hot topic entities to list rows: each row loads the topic image through the 300x300 fill
 * URL into the header image view, shows the topic name between hash marks, and shows the moment
 * count through a formatted string resource.
 */
package com.music.ji.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.HotTopicEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class JiQuanHotAdapter extends BaseQuickAdapter<HotTopicEntity, BaseViewHolder> {
    public JiQuanHotAdapter() {
        super(R.layout.list_item_jiquan_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicEntity item) {
        ImageView iv_hot_header = helper.getView(R.id.iv_hot_header);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_moment_num = helper.getView(R.id.tv_moment_num);

        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getImagePath())).into(iv_hot_header);
        // A name of Jazz is displayed as #Jazz#.
        tv_title.setText("#" + item.getName() + "#");
        // The moment count is passed as the format argument of the topic_moment_num string.
        tv_moment_num.setText(getContext().getResources().getString(R.string.topic_moment_num, item.getMomentCount()));
    }
}
