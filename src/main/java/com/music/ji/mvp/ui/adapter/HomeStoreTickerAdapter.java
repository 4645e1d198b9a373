/*
 * Binds concert ticket goods into cards showing a cover, name, address line and minimum price.
 * Tapping a card opens TickerDetailActivity with the item's id. The first data card gets a 14dp
 * inset.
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
import com.music.ji.mvp.ui.activity.store.TickerDetailActivity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

/**
 * 商店首页 演唱会门票界面
 */
public class HomeStoreTickerAdapter extends BaseQuickAdapter<StoreCommoditiesEntity, BaseViewHolder> {


    public HomeStoreTickerAdapter() {
        super(R.layout.list_item_home_store_item_ticker);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               // Only the id is passed, under "commodityId"; the entity itself is not sent.
               StoreCommoditiesEntity item = getItem(position);
                Intent intent = new Intent(getContext(), TickerDetailActivity.class);
                intent.putExtra("commodityId",item.getId());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCommoditiesEntity item) {
        RecyclerView.LayoutParams mainParams = (RecyclerView.LayoutParams) helper.getView(R.id.ll_item_main).getLayoutParams();
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // 14dp here, unlike the 15dp in the other home lists; other cards reset to 0 as views are
        // recycled.
        if (position == 0) {
            mainParams.leftMargin = (int) AppUtils.dpToPixel(getContext(), 14);
        } else {
            mainParams.leftMargin = (int) AppUtils.dpToPixel(getContext(), 0);
        }

        TextView tv_singer = helper.getView(R.id.tv_singer);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_square_img = helper.getView(R.id.iv_square_img);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_price = helper.getView(R.id.tv_price);

        // The second description entry fills the address line, so a list with zero or one entry
        // leaves that view untouched.
        if(item.getDescriptions()!=null&&item.getDescriptions().size()>1){
            tv_address.setText(item.getDescriptions().get(1));
        }

        tv_name.setText(item.getName());
        // The card shows minPrice as formatted by AppUtils.getGoodsPrice.
        tv_price.setText(AppUtils.getGoodsPrice(item.getMinPrice()));
        // Only the first title image is used; with none, no load starts and the view keeps
        // whatever it showed before.
        if(item.getTitleImagePaths()!=null&&item.getTitleImagePaths().size()>0){
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getTitleImagePaths().get(0)))
                    .into(iv_square_img);
        }
    }
}
