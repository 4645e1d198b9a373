/*
 * Shows one order's details, read from the launching intent's "order" extra: the recipient, the
 * first line item, the serial number, times, a price breakdown, points, and the action buttons
 * that the order's flags allow. initWidget loads the status labels and the order, then calls
 * bindOrderUI, which fills every view from the `order` field. handleOrderInfo runs bindOrderUI
 * again whenever the presenter returns a fresh copy of the order. Cancel and confirm go through a
 * confirmation dialog to the presenter, and the pay, cancel and confirm callbacks each reload the
 * order by id, so the screen refreshes after each action. Refund opens OrderCancelActivity
 * instead.
 */
package com.music.ji.mvp.ui.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerOrderListComponent;
import com.music.ji.di.module.OrderListModule;
import com.music.ji.mvp.contract.OrderListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.OrderEntity;
import com.music.ji.mvp.model.entity.OrderListEntity;
import com.music.ji.mvp.model.entity.OrderSpecEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
import com.music.ji.mvp.presenter.OrderListPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.view.dialog.AlertMsgDialog;
import com.music.ji.util.AppUtils;
import com.music.ji.util.FormatHelper;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.math.BigDecimal;
import java.util.Date;

public class OrderDetailActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_info)
    TextView tv_address_info;

    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_specs)
    TextView tv_specs;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_create_time)
    TextView tv_order_create_time;

    @BindView(R.id.tv_order_trans_time)
    TextView tv_order_trans_time;

    @BindView(R.id.tv_order_total_price)
    TextView tv_order_total_price;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;

    @BindView(R.id.tv_order_discount)
    TextView tv_order_discount;

    @BindView(R.id.tv_score_count)
    TextView tv_score_count;

    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_spec_price)
    TextView tv_spec_price;

    @BindView(R.id.tv_order_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_order_confirm)
    TextView tv_confirm;

    @BindView(R.id.tv_order_refund)
    TextView tv_refund;
    @BindView(R.id.tv_order_go_pay)
    TextView tv_go_pay;

    /**
     * Status labels indexed by the order's status code. They are loaded in initWidget before the
     * first bind, because bindOrderUI reads both the length and the entries.
     */
    private String[] orderStatus;

    /**
     * The order currently shown. It is set from the intent and replaced by each handleOrderInfo
     * result; button clicks and presenter callbacks read its id.
     */
    OrderEntity order;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.order_detail);
        // This must run before bindOrderUI, which indexes into this array.
        orderStatus = App.getApp().getResources().getStringArray(R.array.order_status_list);
        // Without an "order" extra nothing is bound, and the views keep their layout contents.
        order = (OrderEntity) getIntent().getSerializableExtra("order");
        if (order != null) {
            bindOrderUI();
        }
    }

    @OnClick({R.id.iv_back})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Fills all views from `order` and can run several times for one screen. Action buttons are
     * set visible or gone on every call, but rows hidden through hideParent are never shown again.
     */
    private void bindOrderUI() {
        if (order.getPost() != null) {
            tv_address_name.setText(order.getPost().getRealName() + "  " + order.getPost().getPhone());
            tv_address_info.setText(order.getPost().getAddress());

            // A non-positive post creation time hides the whole shipping-time row, not just its
            // text.
            if (order.getPost().getCreateTime() > 0) {
                tv_order_trans_time.setText(FormatHelper.formatDate2_2(new Date(order.getPost().getCreateTime())));
            } else {
                hideParent(tv_order_trans_time);
            }
        }

        // A status code at or past the end of the label array shows empty text. Only code 0 also
        // gets the fixed highlight color.
        if (order.getStatus() < orderStatus.length) {
            tv_order_status.setText(orderStatus[order.getStatus()]);
            if (order.getStatus() == 0) {
                tv_order_status.setTextColor(Color.parseColor("#DF0000"));
            }
        } else {
            tv_order_status.setText("");
        }
        if (order.getSpecs() != null && order.getSpecs().size() > 0) {
            // Only the first spec is displayed, even when the order has several.
            OrderSpecEntity spec = order.getSpecs().get(0);


            ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(spec.getCommodityImage())).into(iv_img);
            tv_name.setText(spec.getCommodityName());

            // The format string receives one argument built from the spec's name and count, for
            // example "Red" with count 2 gives "Redx2".
            tv_specs.setText(getResources().getString(R.string.good_specs_num, spec.getSpecName() + "x" + spec.getCount()));

            tv_spec_price.setText(AppUtils.getGoodsPrice(spec.getSpecPrice()));
        }
        if (!TextUtils.isEmpty(order.getSerialNo())) {
            tv_order_no.setText(order.getSerialNo());
        } else {
            hideParent(tv_order_no);
        }
        // createTime is taken as epoch milliseconds by java.util.Date.
        tv_order_create_time.setText(FormatHelper.formatDate2_2(new Date(order.getCreateTime())));

        boolean hasSpec = order.getSpecs() != null && order.getSpecs().size() > 0;
        int count = hasSpec ? order.getSpecs().get(0).getCount() : 0;
        // The total is the first spec's price times its count, for example 19.90 × 3 = 59.70. With
        // no specs it is zero, and other specs never add to it.
        BigDecimal totalPrice = hasSpec ? order.getSpecs().get(0).getSpecPrice().multiply(new BigDecimal(count)) : BigDecimal.ZERO;
        tv_order_total_price.setText(Constant.unit + AppUtils.getGoodsPrice(totalPrice));

        tv_pay_price.setText(Constant.unit + AppUtils.getGoodsPrice(order.getPayAmount()));
        // The discount is the pay amount minus the total, so paying 50.00 against 59.70 shows
        // -9.70. compareTo is used rather than equals so that a zero of any scale, such as 0 or
        // 0.00, hides the row.
        BigDecimal discount = order.getPayAmount().subtract(totalPrice);
        if (discount.compareTo(BigDecimal.ZERO) == 0) {
            hideParent(tv_order_discount);
        } else {
            tv_order_discount.setText(Constant.unit + AppUtils.getGoodsPrice(discount));
        }
        // Points also come from the first spec. They are shown with a minus prefix, and the row is
        // hidden when the value is zero or less.
        int score = hasSpec ? order.getSpecs().get(0).getSpecScore() : 0;
        if (score > 0) {
            tv_score_count.setText("-" + score);
        } else {
            hideParent(tv_score_count);
        }

        //订单操作,1：发起订单支付，2：取消订单申请，3：订单确认，4：申请退款
        if (order.getOpCancelFlag() == 1) {
            // Each flag equal to 1 shows its button with a listener carrying the operation code: 2
            // for cancel, 3 for confirm, 1 for pay and 4 for refund. Any other flag value hides
            // the button. A new listener is attached on every bind, replacing the old one.
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setOnClickListener(new OrderOperateOnclick(order, 2));
        } else {
            tv_cancel.setVisibility(View.GONE);
        }
        if (order.getOpConfirmFlag() == 1) {
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setOnClickListener(new OrderOperateOnclick(order, 3));
        } else {
            tv_confirm.setVisibility(View.GONE);
        }
        if (order.getOpPayFlag() == 1) {
            tv_go_pay.setVisibility(View.VISIBLE);
            tv_go_pay.setOnClickListener(new OrderOperateOnclick(order, 1));
        } else {
            tv_go_pay.setVisibility(View.GONE);
        }
        if (order.getOpRefundFlag() == 1) {
            tv_refund.setVisibility(View.VISIBLE);
            tv_refund.setOnClickListener(new OrderOperateOnclick(order, 4));
        } else {
            tv_refund.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the view's direct parent, which is cast to View, so the label laid out next to the
     * value disappears too.
     */
    private void hideParent(View view) {
        ((View) view.getParent()).setVisibility(View.GONE);
    }

    /**
     * Builds the order-list component from the app component and a module holding this view, then
     * injects this activity; that injection is what sets mPresenter before any presenter call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOrderListComponent
                .builder()
                .appComponent(appComponent)
                .orderListModule(new OrderListModule(this))
                .build().inject(this);
    }

    @Override
    public void handleOrderList(OrderListEntity order) {

    }

    /**
     * Pay, cancel and confirm results all lead to reloading the same order by id. The reply
     * arrives in handleOrderInfo, which rebinds the screen.
     */
    @Override
    public void handleOrderPay(WxPayEntity pay, int flag) {
        mPresenter.orderInfo(order.getId());
    }

    @Override
    public void handleOrderCancel(BaseResult result) {
        mPresenter.orderInfo(order.getId());
    }

    @Override
    public void handleOrderConfirm(BaseResult result) {
        mPresenter.orderInfo(order.getId());
    }

    @Override
    public void handleOrderInfo(OrderEntity order) {
        // The field is replaced before rebinding, so the listeners created in bindOrderUI, and any
        // later reload, use the new order.
        this.order = order;
        bindOrderUI();
    }

    /**
     * Handles a click on one action button by its operation code. The presenter calls read the
     * activity's `order` field rather than mItem, so they always target the order currently shown.
     */
    private class OrderOperateOnclick implements View.OnClickListener {
        OrderEntity mItem;
        int operateType = 0;

        public OrderOperateOnclick(OrderEntity mItem, int operateType) {
            this.mItem = mItem;
            this.operateType = operateType;
        }

        @Override
        public void onClick(View v) {
            switch (operateType) {
                case 1://订单操作,1：发起订单支付
                    break;
                case 2://订单操作,2：取消订单申请
                    // Cancelling asks for confirmation first. Only onSure reaches the presenter,
                    // whose result comes back through handleOrderCancel.
                    AlertMsgDialog cancelDialog = new AlertMsgDialog(OrderDetailActivity.this);
                    cancelDialog.setMsg(R.string.cancel_order_tips);
                    cancelDialog.setCallBack(new AlertMsgDialog.IAlertMsgBtnListener() {
                        @Override
                        public void onSure() {
                            mPresenter.orderCancel(order.getId());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    cancelDialog.show();
                    break;
                case 3://订单操作,3：订单确认 确认收货
                    // Confirming receipt uses the same dialog flow. Its result returns through
                    // handleOrderConfirm, which reloads the order.
                    AlertMsgDialog  confirmDialog = new AlertMsgDialog(OrderDetailActivity.this);
                    confirmDialog.setMsg(R.string.confirm_order_tips);
                    confirmDialog.setCallBack(new AlertMsgDialog.IAlertMsgBtnListener() {
                        @Override
                        public void onSure() {
                            mPresenter.orderConfirm(order.getId());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    confirmDialog.show();
                    break;
                case 4://订单操作,4：申请退款
                    // Refund skips the dialog and hands the current order straight to
                    // OrderCancelActivity.
                    OrderCancelActivity.startActivity(OrderDetailActivity.this,order);
                    break;

            }
        }
    }
}
