/*
 * Lists a video's episodes, labelling each row with its one-based position rather than any field
 * of the item.
 */
package com.music.ji.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.mvp.model.entity.MediaResourceEntity;

public class EpisodeAdapter extends BaseQuickAdapter<MediaResourceEntity, BaseViewHolder> {

    private boolean isFull;
    String[] q_title;
    /**
     * Switching full mode rebinds every row so the white title color applies at once.
     */
    public void setFull(boolean isFull){
        this.isFull = isFull;
        notifyDataSetChanged();
    }
    public EpisodeAdapter() {
        super(R.layout.list_item_video_episode);
        q_title = App.getApp().getResources().getStringArray(R.array.video_resource);

    }

    @Override
    protected void convert(BaseViewHolder helper, MediaResourceEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        if(isFull)tv_title.setTextColor(Color.parseColor("#ffffff"));
        // Layout position 0 shows "1", position 1 shows "2", and so on.
        tv_title.setText(""+(helper.getLayoutPosition()+1));
    }
}
