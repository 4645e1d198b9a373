/*
 * Shows singers as cards of head photos and opens the singer page for a tapped item, with only the
 * first data card inset.
 */
package com.music.ji.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

/**
 * 歌手
 */
public class HomeSquareSingerAdapter extends BaseQuickAdapter<SingerEntity, BaseViewHolder> {

    public HomeSquareSingerAdapter() {
        super(R.layout.list_item_home_square_singer);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The context is cast to Activity, so this adapter must be attached in an activity
                // context or the tap throws ClassCastException.
                SingerActivity.startActivity((Activity) getContext(), getItem(position));
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, SingerEntity item) {
        RecyclerView.LayoutParams mainParams = (RecyclerView.LayoutParams) helper.getView(R.id.ll_item_main).getLayoutParams();
        // Header rows are subtracted so the first singer, not the first header, gets the inset.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // 15dp for the first card, and an explicit 0 otherwise because recycled views keep old
        // margins.
        if (position == 0) {
            mainParams.leftMargin = (int) AppUtils.dpToPixel(getContext(), 15);
        } else {
            mainParams.leftMargin = (int) AppUtils.dpToPixel(getContext(), 0);
        }

        ImageView iv_img = helper.getView(R.id.iv_img);
        // The head photo path goes through getImgFill300_300 to get the URL that is loaded.
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getHeadPhotoPath())).into(iv_img);
    }
}
