/*
 * Binds selected circles into cards showing a name and head photo, giving only the first data item
 * a leading margin.
 */
package com.music.ji.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

/**
 * 精选圈
 */
public class HomeJiQuanJXQAdapter extends BaseQuickAdapter<CircleEntity, BaseViewHolder> {


    public HomeJiQuanJXQAdapter() {
        super(R.layout.list_item_home_jxq_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, CircleEntity item) {
        // The cast holds only when ll_item_main is the item's root view, whose layout params come
        // from the RecyclerView.
        RecyclerView.LayoutParams mainParams = (RecyclerView.LayoutParams) helper.getView(R.id.ll_item_main).getLayoutParams();
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // The first card gets 15dp so the list starts inset; the else resets to 0 because a
        // recycled view may carry the 15dp from an earlier first row.
        if (position == 0) {
            mainParams.leftMargin = (int) AppUtils.dpToPixel(getContext(), 15);
        } else {
            mainParams.leftMargin = (int) AppUtils.dpToPixel(getContext(), 0);
        }

        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_circle_img = helper.getView(R.id.iv_circle_img);
        tv_name.setText(item.getName());

        ImageLoader.with(getContext())
                .load(ImgUrlUtils.getImgFill300_300(item.getHeadPhotoPath()))
                .into(iv_circle_img);
    }
}
