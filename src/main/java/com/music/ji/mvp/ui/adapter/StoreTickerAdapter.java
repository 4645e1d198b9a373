/*
 * Shows commodities as cards with a square image, a name, two description lines and a price, and
 * opens TickerDetailActivity with the commodity id on tap. Each bind resets both description lines
 * so that recycled rows never keep text from another item.
 */
package com.music.ji.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.music.ji.mvp.ui.activity.store.TickerDetailActivity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class StoreTickerAdapter extends BaseQuickAdapter<StoreCommoditiesEntity, BaseViewHolder> {

    public StoreTickerAdapter() {
        super(R.layout.list_item_store_item_ticker);

        // The commodity id of the item at the tapped position is sent under the key commodityId.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent(getContext(),TickerDetailActivity.class);
                intent.putExtra("commodityId",getItem(position).getId());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, StoreCommoditiesEntity item) {
        ImageView iv_square_img=helper.getView(R.id.iv_square_img);
        // In this layout the name TextView is looked up by the id iv_name.
        TextView tv_name=helper.getView(R.id.iv_name);
        TextView tv_time=helper.getView(R.id.tv_time);
        TextView tv_address=helper.getView(R.id.tv_address);
        TextView tv_price=helper.getView(R.id.tv_price);

        // Description index 0 fills the time line and index 1 fills the address line. Any missing
        // entry is set to an empty string, so a one-entry list fills tv_time and blanks
        // tv_address.
        if(item.getDescriptions()!=null&&item.getDescriptions().size()>0)
            tv_time.setText(item.getDescriptions().get(0));
        else
            tv_time.setText("");

        if(item.getDescriptions()!=null&&item.getDescriptions().size()>1)
            tv_address.setText(item.getDescriptions().get(1));
        else
            tv_address.setText("");

        // The price is shown as formatted by getGoodsPrice, with no currency prefix added here.
        tv_price.setText(AppUtils.getGoodsPrice(item.getMinPrice()));
        tv_name.setText(item.getName());
        // The first title image loads at 300x300 fill only when the path list is non-empty.
        if(item.getTitleImagePaths()!=null&&item.getTitleImagePaths().size()>0)
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getTitleImagePaths().get(0))).into(iv_square_img);
    }
}
