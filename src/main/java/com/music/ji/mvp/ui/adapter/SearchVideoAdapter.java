/*
 * Shows video search results in one of two containers inside list_item_search_video. Items with
 * more than one resource get the episode layout and the others get the short-video layout. convert
 * switches the visibility of the two containers and passes the holder to bindTv or bindShort, and
 * each looks up its views inside the container it fills. Taps open the detail screen through
 * ClickTransUtils from the row, from the short container, or from the episode layout's play
 * button.
 */
package com.music.ji.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class SearchVideoAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {

    /**
     * Kept for the short container's click handler, which opens the detail screen from this
     * activity rather than from getContext().
     */
    private Activity mActivity;

    public SearchVideoAdapter(Activity activity) {
        super(R.layout.list_item_search_video);
        mActivity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ClickTransUtils.openVideoDetail(getContext(),getItem(position));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, MediasEntity item) {
        LinearLayout shortView = holder.getView(R.id.ll_short_video);
        LinearLayout tvView = holder.getView(R.id.ll_tv_video);

        // A null list or a list with one resource or none counts as short; for example, 3
        // resources go to bindTv and 1 goes to bindShort.
        if (item.getResources() != null && item.getResources().size() > 1) {
            shortView.setVisibility(View.GONE);
            tvView.setVisibility(View.VISIBLE);
            bindTv(holder,item);
        }else{
            shortView.setVisibility(View.VISIBLE);
            tvView.setVisibility(View.GONE);
            bindShort(holder,item);
            // The listener is set on every bind so it captures this row's item.
            shortView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTransUtils.openVideoDetail(mActivity,item);
                }
            });
        }

    }

    private void bindTv(BaseViewHolder viewHolder,MediasEntity entity){
        // Views are searched inside the episode container because the short container uses the
        // same ids (iv_video_img, tv_name), and a holder-wide lookup could return the other
        // container's view.
        LinearLayout itemView = viewHolder.getView(R.id.ll_tv_video);
        ImageView coverView = itemView.findViewById(R.id.iv_video_img);
        TextView nameView = itemView.findViewById(R.id.tv_name);
        nameView.setText(entity.getName());

        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill350_190(entity.getImagePath())).into(coverView);
        RecyclerView activeList = itemView.findViewById(R.id.tv_active);
        // A new six-column grid and a new VideoActiveAdapter are created on each bind, so the
        // nested list always shows the current entity's resources.
        activeList.setLayoutManager(new GridLayoutManager(getContext(),6));
        VideoActiveAdapter activeAdapter = new VideoActiveAdapter(entity);
        activeList.setAdapter(activeAdapter);
        if(entity.getResources()!=null){
            activeAdapter.bindList(entity.getResources());
        }

        itemView.findViewById(R.id.tv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This call passes an extra argument of 1, unlike the row and short-container
                // handlers.
                ClickTransUtils.openVideoDetail(getContext(),entity,1);
            }
        });

    }

    private void bindShort(BaseViewHolder holder,MediasEntity item) {
        LinearLayout itemView = holder.getView(R.id.ll_short_video);
        ImageView coverView = itemView.findViewById(R.id.iv_video_img);
        TextView nameView = itemView.findViewById(R.id.tv_name);
        TextView nicknameView = itemView.findViewById(R.id.tv_nickname);


        nameView.setText(item.getName());
        if (item.getSinger() != null) {
            nicknameView.setText(item.getSinger().getName());
        } else {
            // The text is cleared so a recycled row does not keep another video's singer.
            nicknameView.setText("");
        }

        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill350_190(item.getImagePath())).into(coverView);
    }
}
