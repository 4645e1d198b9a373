/*
 * Shows video categories, each row holding a title, a horizontally scrolling list of its videos
 * and a "more" button. Each bind builds a new HomeVideoItemAdapter for the nested list. Tapping a
 * video opens its detail through ClickTransUtils, and tapping "more" reports the category id and
 * name to the listener set by setIMoreOnClickListener.
 */
package com.music.ji.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.VideoItemEntity;
import com.music.ji.util.ClickTransUtils;

public class HomeVideoAdapter extends BaseQuickAdapter<VideoItemEntity, BaseViewHolder> {

    IMoreOnClickListener mListener;
    /**
     * Context from the constructor, used to build the nested list's layout manager.
     */
    Context context;
    public HomeVideoAdapter(Context context) {
        super(R.layout.list_item_home_video);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoItemEntity itemEntity) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(itemEntity.getName());

        RecyclerView recyclerView = helper.getView(R.id.rv_video);
        // A fresh layout manager and adapter on each bind replace whatever a recycled row held
        // before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        HomeVideoItemAdapter itemAdapter = new HomeVideoItemAdapter();
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The nested adapter holds MediasEntity items, so the cast matches what setList
                // supplies below.
                MediasEntity entity = (MediasEntity) adapter.getItem(position);
                ClickTransUtils.openVideoDetail(getContext(), entity);
            }
        });
        itemAdapter.setList(itemEntity.getMedias());
        helper.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing.
                if(mListener!=null){
                    mListener.moreVideo(itemEntity.getId(), itemEntity.getName());
                }
            }
        });
    }

    public void setIMoreOnClickListener(IMoreOnClickListener listener){
        this.mListener = listener;
    }

    public interface IMoreOnClickListener{
        /**
         * Receives the tapped category's id and name.
         */
        void moreVideo(int cateId, String cateName);
    }
}
