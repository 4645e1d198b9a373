/*
 * Feeds a banner carousel from a list of strings: onCreateHolder inflates one full-size image
 * page, and onBindView sets the launcher icon into that page's iv_img.
 */
package com.music.ji.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.ji.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ChannelHeaderAdapter extends BannerAdapter<String,ChannelHeaderAdapter.BannerViewHolder> {
    public ChannelHeaderAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout params, so the next line sets
        // MATCH_PARENT explicitly to make each page fill the banner.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chennel_header_item_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BannerViewHolder bannerViewHolder = new BannerViewHolder(view);
        return bannerViewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        ImageView iv_img = holder.mainView.findViewById(R.id.iv_img) ;
        iv_img.setImageResource(R.mipmap.ic_launcher);

    }

    /**
     * Keeps the inflated root so onBindView can find iv_img inside it.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        View mainView;
        public BannerViewHolder(View itemView) {
            super(itemView);
            this.mainView = itemView;
        }
    }
}
