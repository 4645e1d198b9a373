/*
 * Shows store commodities as cards with a cover image, a name and a formatted price, and opens the
 * goods detail screen when an item is tapped. The constructor registers one click handler for the
 * whole adapter. convert runs for each bound row and sets its left margin, image and text.
 */
package com.music.ji.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.music.ji.mvp.ui.activity.store.GoodsDetailActivity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class Store3CAdapter extends BaseQuickAdapter<StoreCommoditiesEntity, BaseViewHolder> {

    public Store3CAdapter() {
        super(R.layout.list_item_store_3c);
        // The handler looks up the item at the clicked adapter position and passes its id to
        // GoodsDetailActivity under the key commodityId.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                StoreCommoditiesEntity item = getItem(position);
                Intent intent=new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("commodityId",item.getId());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, StoreCommoditiesEntity item) {
        RecyclerView.LayoutParams pl = (RecyclerView.LayoutParams) helper.getView(R.id.ll_item_main).getLayoutParams();
        // Only the first data row, with header rows excluded, gets a 14dp left margin. Every other
        // row is explicitly set to 0 because a recycled view would otherwise keep the margin it
        // had at an earlier position.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            pl.leftMargin = (int) AppUtils.dpToPixel(getContext(), 14f);
        } else {
            pl.leftMargin = (int) AppUtils.dpToPixel(getContext(), 0f);
        }
        ImageView iv_img = helper.findView(R.id.iv_img);
        // Precondition: getTitleImagePaths() returns a non-empty list, because element 0 is read
        // directly and loaded through the 220x160 fill URL helper.
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill220_160(item.getTitleImagePaths().get(0))).into(iv_img);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        tv_name.setText(item.getName());
        // The minimum price goes through getGoodsPrice and is prefixed with the yuan sign.
        tv_price.setText("￥" + AppUtils.getGoodsPrice(item.getMinPrice()));
    }
}
