/*
 * Lists episode buttons for one media entry, mixing MediaResourceEntity items with a string
 * ellipsis item, which is why the item type is Object. bindList builds the display list and
 * records each shown resource's 1-based episode number in resources. convert reads that number as
 * the button label, and a tap parses the label back and opens the video detail at that episode.
 */
package com.music.ji.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediaResourceEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.util.ClickTransUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoActiveAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    MediasEntity mediasEntity;

    public VideoActiveAdapter(MediasEntity mediasEntity) {
        super(R.layout.list_item_video_active);
        this.mediasEntity = mediasEntity;
    }

    /**
     * Maps each shown resource to its 1-based episode number in insertion order, keyed by the
     * entity's equals and hashCode. bindList only ever adds to it and never clears it.
     */
    Map<Object, Integer> resources = new LinkedHashMap<>();

    public void bindList(List<MediaResourceEntity> list) {
        List<Object> ll = new ArrayList<>();
        // With 6 or more entries, only the first three and the last two are kept, with a "..."
        // item between them. For example, 10 entries show 1, 2, 3, ..., 9, 10, and 6 entries show
        // 1, 2, 3, ..., 5, 6.
        if (list.size() >= 6) {
            // 只显示前三集和最后两集，中间用省略号代替
            ll.add(list.get(0));
            resources.put(list.get(0), 1);
            ll.add(list.get(1));
            resources.put(list.get(1), 2);
            ll.add(list.get(2));
            resources.put(list.get(2), 3);
            ll.add("...");
            ll.add(list.get(list.size() - 2));
            resources.put(list.get(list.size() - 2), list.size() - 1);
            ll.add(list.get(list.size() - 1));
            resources.put(list.get(list.size() - 1), list.size());
            setList(ll);
        } else {
            for (int i = 0; i < list.size(); i++) {
                resources.put(list.get(i), i + 1);
            }
            // With fewer than 6 entries the whole list is shown in order, each entry numbered i+1.
            super.setList(list);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object obj) {
        ImageView iv_vip = helper.getView(R.id.iv_vip);
        TextView tv_active = helper.getView(R.id.tv_active);
        if (obj instanceof MediaResourceEntity) {
            MediaResourceEntity resource = (MediaResourceEntity) obj;
            iv_vip.setVisibility(View.GONE);
            // Only the last quality entry decides the VIP badge, which shows when its playable
            // seconds are 0 or more; with no qualities the badge stays hidden.
            if (resource.getQualities() != null && resource.getQualities().size() > 0) {
                int l = resource.getQualities().size();
                QualityEntity q = resource.getQualities().get(l - 1);
                if (q.getPlayableSeconds() >= 0) {
                    iv_vip.setVisibility(View.VISIBLE);
                } else {
                    iv_vip.setVisibility(View.GONE);
                }
            }
            // The label comes from the resources map, so a resource that is missing from it would
            // render as "null".
            tv_active.setText("" + String.valueOf(resources.get(obj)));
        } else {
            iv_vip.setVisibility(View.GONE);
            // The string ellipsis item is labelled with four dots and never shows the badge.
            tv_active.setText("....");
        }
        tv_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The episode number is parsed back from the label. For the "...." item parsing
                // fails and pos stays 0, so the detail screen is opened with 0.
                int pos=0;
                try{
                    pos=Integer.parseInt(tv_active.getText().toString());
                }catch (Exception e){
                }
                ClickTransUtils.openVideoDetail(getContext(), mediasEntity, pos);
            }
        });
    }
}
