/*
 * Shows hot topics as rows with a cover image, name and formatted post count; tapping a row opens
 * CircleHotListActivity for that topic.
 */
package com.music.ji.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.HotTopicEntity;
import com.music.ji.mvp.ui.activity.jiquan.CircleHotListActivity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

/**
 * 热门
 */
public class HomeJiQuanHotAdapter extends BaseQuickAdapter<HotTopicEntity, BaseViewHolder> {

    public HomeJiQuanHotAdapter() {
        super(R.layout.list_item_home_jiquan_hot);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CircleHotListActivity.class);
                // The whole topic entity, not only its id, goes in the "topicEntity" extra for the
                // opened screen to read.
                intent.putExtra("topicEntity", getItem(position));
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicEntity item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_num = helper.getView(R.id.tv_num);

        tv_name.setText(item.getName());
        // The moment count is filled into the topic_moment_num string resource as its format
        // argument.
        tv_num.setText(getContext().getResources().getString(R.string.topic_moment_num, item.getMomentCount()));

        // Loads into the row's image view after the path is passed through
        // ImgUrlUtils.getImgFill380.
        ImageLoader.with(getContext())
                .load(ImgUrlUtils.getImgFill380(item.getImagePath()))
                .into(iv_icon);

    }
}
