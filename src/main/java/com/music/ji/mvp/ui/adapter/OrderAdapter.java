/*
 * Lists orders; each row shows the serial number, a status label, the first spec's name and image,
 * the pay amount and up to four action buttons driven by flags on the order. Tapping a row opens
 * OrderDetailActivity with the order attached. Tapping an action button passes the order to the
 * registered IOrderOperateListener through a small click class that maps an operation code to a
 * listener method.
 */
package com.music.ji.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.mvp.model.entity.OrderEntity;
import com.music.ji.mvp.model.entity.OrderSpecEntity;
import com.music.ji.mvp.ui.activity.order.OrderDetailActivity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
    /**
     * Status labels are read once from the app's resources, and an order's status value is used as
     * an index into this array.
     */
    private String[] orderStatus = App.getApp().getResources().getStringArray(R.array.order_status_list);
    IOrderOperateListener mListener;

    public OrderAdapter() {
        super(R.layout.list_item_order);
        // An item click looks up the order at the clicked position and starts the detail activity
        // with it under the order extra.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("order", getItem(position));
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        helper.setText(R.id.tv_serial_no, getContext().getResources().getString(R.string.order_serial_no, item.getSerialNo()));

        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        // The color is reset on each bind because a recycled row may still carry the status-0
        // color.
        tv_order_status.setTextColor(getContext().getResources().getColor(R.color.black_17));
        // A status at or past the array's end shows empty text. With five labels, status 4 shows
        // the fifth label and status 5 shows nothing. Only status 0 gets the fixed highlight
        // color.
        if (item.getStatus() < orderStatus.length) {
            tv_order_status.setText(orderStatus[item.getStatus()]);
            if (item.getStatus() == 0) {
                tv_order_status.setTextColor(Color.parseColor("#DF0000"));
            }
        } else {
            tv_order_status.setText("");
        }

        ImageView iv_order_img = helper.getView(R.id.iv_order_img);
        TextView tv_spec_name = helper.getView(R.id.tv_spec_name);
        // Only the first spec is shown. With no specs, the image falls back to a default shape.
        if (item.getSpecs() != null && item.getSpecs().size() > 0) {
            tv_spec_name.setText(((OrderSpecEntity) item.getSpecs().get(0)).getCommodityName());
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(((OrderSpecEntity) item.getSpecs().get(0)).getCommodityImage())).into(iv_order_img);
        } else {
            iv_order_img.setImageResource(R.drawable.shape_default_img);
        }
        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.setText(AppUtils.getGoodsPrice(item.getPayAmount()));

        TextView tv_order_cancel = helper.getView(R.id.tv_order_cancel);
        TextView tv_order_confirm = helper.getView(R.id.tv_order_confirm);
        TextView tv_order_refund = helper.getView(R.id.tv_order_refund);
        TextView tv_order_pay = helper.getView(R.id.tv_order_pay);
        // Each button shows only when its flag equals 1. It gets a fresh listener carrying this
        // order and its operation code, so a recycled row acts on the order now bound to it.
        if (item.getOpCancelFlag() == 1) {
            tv_order_cancel.setVisibility(View.VISIBLE);
            tv_order_cancel.setOnClickListener(new OrderOperateOnclick(item, 2));
        } else {
            tv_order_cancel.setVisibility(View.GONE);
        }

        if (item.getOpConfirmFlag() == 1) {
            tv_order_confirm.setVisibility(View.VISIBLE);
            tv_order_confirm.setOnClickListener(new OrderOperateOnclick(item, 3));
        } else {
            tv_order_confirm.setVisibility(View.GONE);
        }

        if (item.getOpPayFlag() == 1) {
            tv_order_pay.setVisibility(View.VISIBLE);
            tv_order_pay.setOnClickListener(new OrderOperateOnclick(item, 1));
        } else {
            tv_order_pay.setVisibility(View.GONE);
        }

        if (item.getOpRefundFlag() == 1) {
            tv_order_refund.setVisibility(View.VISIBLE);
            tv_order_refund.setOnClickListener(new OrderOperateOnclick(item, 4));
        } else {
            tv_order_refund.setVisibility(View.GONE);
        }
    }

    public void setIOrderOperateListener(IOrderOperateListener iOrderOperateListener) {
        mListener = iOrderOperateListener;
    }

    /**
     * Callbacks for the four order actions; configOrder is the one the confirm button reaches.
     */
    public interface IOrderOperateListener {
        void cancelOrder(OrderEntity orderEntity);

        void refundOrder(OrderEntity orderEntity);

        void payOrder(OrderEntity orderEntity);

        void configOrder(OrderEntity orderEntity);
    }

    /**
     * Operation codes are 1 pay, 2 cancel, 3 confirm and 4 refund; any other code does nothing.
     */
    private class OrderOperateOnclick implements View.OnClickListener {
        OrderEntity mItem;
        int operateType = 0;

        public OrderOperateOnclick(OrderEntity item, int type) {
            mItem = item;
            operateType = type;
        }

        @Override
        public void onClick(View view) {
            // The listener is read at click time, so a listener registered after binding still
            // receives clicks. With none set, clicks are ignored.
            if (mListener != null) {
                if (operateType == 1) {
                    mListener.payOrder(mItem);
                } else if (operateType == 2) {
                    mListener.cancelOrder(mItem);
                } else if (operateType == 3) {
                    mListener.configOrder(mItem);
                } else if (operateType == 4) {
                    mListener.refundOrder(mItem);
                }
            }
        }
    }
}
