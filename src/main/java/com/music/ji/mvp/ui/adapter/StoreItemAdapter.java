/*
 * Shows store commodities as cards that reuse the 3C item layout, with an image, a name and a
 * price, and opens the goods detail screen on tap. The constructor wires one click handler, and
 * convert applies fixed margins and the item's data on each bind.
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

public class StoreItemAdapter extends BaseQuickAdapter<StoreCommoditiesEntity, BaseViewHolder> {

    public StoreItemAdapter() {
        super(R.layout.list_item_store_3c);
        // The tapped item's id is passed to GoodsDetailActivity under the key commodityId.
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
        // The same margins are applied to every row regardless of position: 7dp top and bottom and
        // 4dp left and right, converted to pixels on each bind.
        pl.topMargin = (int) AppUtils.dpToPixel(getContext(), 7);
        pl.bottomMargin = (int) AppUtils.dpToPixel(getContext(), 7);
        pl.leftMargin = (int) AppUtils.dpToPixel(getContext(), 4);
        pl.rightMargin = (int) AppUtils.dpToPixel(getContext(), 4);

        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        // The cover loads only when at least one title image path exists. With a null or empty
        // list no load is issued and the ImageView is left as it is.
        if (item.getTitleImagePaths() != null && item.getTitleImagePaths().size() > 0) {
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill220_160(item.getTitleImagePaths().get(0))).into(iv_img);
        }
        tv_name.setText(item.getName());
        // minPrice is concatenated after the yuan sign exactly as returned, without getGoodsPrice
        // formatting.
        tv_price.setText("￥" + item.getMinPrice());
    }
}
