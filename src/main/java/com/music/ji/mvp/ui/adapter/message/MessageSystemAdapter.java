/*
 * Shows system notices as plain rows of title, formatted creation time and content. A tap copies
 * the entry's target id, target type and type into a BannerEntity and routes it through
 * ClickTransUtils.skipBanner with the hosting fragment.
 */
package com.music.ji.mvp.ui.adapter.message;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.LatestEntity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.FormatHelper;

import java.util.Date;

public class MessageSystemAdapter extends BaseQuickAdapter<LatestEntity, BaseViewHolder> {

    /**
     * The fragment is captured for skipBanner. The tap handler casts getContext() to MainActivity,
     * so the list must be hosted in that activity.
     */
    public MessageSystemAdapter(final Fragment fragment) {
        super(R.layout.list_item_message_system);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BannerEntity item = new BannerEntity();
                LatestEntity entity = getItem(position);
                item.setTargetId(entity.getTargetId());
                item.setTargetType(entity.getTargetType());
                item.setType(entity.getType());
                ClickTransUtils.skipBanner((MainActivity) getContext(),item,fragment);
            }
        });

    }


    @Override
    protected void convert(BaseViewHolder helper, LatestEntity item) {

        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);

        tvTitle.setText(item.getTitle());
        tvTime.setText(FormatHelper.formatDate4(new Date(item.getCreateTime())));
        tvContent.setText(item.getContent());


    }

}
