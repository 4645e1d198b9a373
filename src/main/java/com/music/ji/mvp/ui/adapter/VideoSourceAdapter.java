/*
 * Lists the quality options of a video and highlights the one currently selected. setInfo stores
 * the selected level and the full-screen flag and then rebinds every row. convert maps each item's
 * height to a level through getVideoBitrate, and that level indexes the titles loaded from
 * R.array.video_resource.
 */
package com.music.ji.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.util.MediaUtil;

public class VideoSourceAdapter extends BaseQuickAdapter<QualityEntity, BaseViewHolder> {

    String[] q_title;

    public VideoSourceAdapter(Context contextj) {
        super(R.layout.list_item_video_track);
        // The titles are read once from the string array. Each level returned by getVideoBitrate
        // must be a valid index into it.
        q_title = contextj.getResources().getStringArray(R.array.video_resource);
    }

    int q;
    QualityEntity currentQ;
    boolean isFull;

    /**
     * Stores the selected level, the current quality and the full-screen flag, then calls
     * notifyDataSetChanged so that every row repaints its colours.
     */
    public void setInfo(int q, QualityEntity currentQ,boolean isFull) {
        this.q = q;
        this.currentQ = currentQ;
        this.isFull=isFull;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, QualityEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_vip = helper.getView(R.id.tv_vip);
        // The left title is made visible when languageId is 1, and nothing in this class hides it
        // again.
        if(App.getApp().languageId==1){
            TextView tv_title_left = helper.getView(R.id.tv_title_left);
            tv_title_left.setVisibility(View.VISIBLE);
        }
        tv_vip.setVisibility(View.GONE);
        int _q=MediaUtil.getVideoBitrate(item.getHeight());
        // A row whose level equals q is highlighted blue and overwrites currentQ, so after binding
        // currentQ holds the last matching item bound. Other rows are white in full screen and
        // near-black otherwise.
        if (_q == q) {
            currentQ = item;
            tv_title.setTextColor(Color.parseColor("#6DB7FF"));
        } else {
            if(isFull){
                tv_title.setTextColor(Color.parseColor("#FFFFFF"));
            }else{
                tv_title.setTextColor(Color.parseColor("#171717"));
            }
        }
        tv_title.setText(q_title[_q]);
        // Every level above 0 shows the VIP tag.
        if (_q > 0) {
            tv_vip.setVisibility(View.VISIBLE);
        }
    }

}
