/*
 * Shows a paged list of orders for the style passed in the "style" argument and runs the pay,
 * cancel, confirm and refund actions for each row. Pages are requested through the presenter, and
 * the results arrive in handleOrderList. Row buttons in OrderAdapter call back into this fragment,
 * which shows a dialog and then forwards the choice to the presenter; cancel and confirm results
 * come back to the matching handle methods. The shared pageIndex decides whether a result replaces
 * the list or is appended to it, so every action that changes an order resets it to 0 before
 * reloading. Payment goes out from handleOrderPay, either as a WeChat request or as an Alipay call
 * whose result is posted back through mHandler.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.music.ji.R;
import com.music.ji.app.UmInitConfig;
import com.music.ji.di.component.DaggerOrderListComponent;
import com.music.ji.di.module.OrderListModule;
import com.music.ji.event.PaySucEvent;
import com.music.ji.mvp.contract.OrderListContract;
import com.music.ji.mvp.model.entity.AuthResult;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.OrderEntity;
import com.music.ji.mvp.model.entity.OrderListEntity;
import com.music.ji.mvp.model.entity.PayResult;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.model.entity.TradeInfoEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
import com.music.ji.mvp.presenter.OrderListPresenter;
import com.music.ji.mvp.ui.activity.order.OrderCancelActivity;
import com.music.ji.mvp.ui.adapter.OrderAdapter;
import com.music.ji.mvp.ui.view.dialog.AlertMsgDialog;
import com.music.ji.mvp.ui.view.dialog.PayTypeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.simple.eventbus.Subscriber;

public class OrderFragment extends HBaseFragment<OrderListPresenter> implements OrderListContract.View, OrderAdapter.IOrderOperateListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_noData)
    RelativeLayout rl_noData;

    OrderAdapter mAdapter;
    StyleEntity entity;
    /**
     * Zero-based index of the page last requested. It is 0 when the next result should replace the
     * list, and above 0 when it should be appended.
     */
    int pageIndex=0;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that wraps this view, and injects mPresenter, which
        // every method below relies on.
        DaggerOrderListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .orderListModule(new OrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The id of this style entity goes into every getOrderList call, so the argument must be
        // set before onResume runs.
        entity = getArguments().getParcelable("style");
        mAdapter = new OrderAdapter();
        mAdapter.setIOrderOperateListener(this);
        rv_list.setAdapter(mAdapter);
        // Pull-to-refresh is off and onRefresh is empty; new pages come only from load-more, and
        // onResume does the reloading.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is raised before the request so that handleOrderList sees a value
                // above 0 and appends instead of replacing.
                pageIndex++;
                mPresenter.getOrderList(entity.getId(), pageIndex);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen reloads from page 0, so handleOrderList replaces the list.
        pageIndex = 0;
        mPresenter.getOrderList(entity.getId(), pageIndex);
    }

    @Override
    public void handleOrderList(OrderListEntity entity) {
        // Only a page-0 result decides whether the no-data view shows. An empty later page is
        // appended and leaves the view as it was.
        if(pageIndex==0){
            if(entity.getList()==null||entity.getList().size()==0){
                rl_noData.setVisibility(View.VISIBLE);
            }else{
                rl_noData.setVisibility(View.GONE);
            }
            mAdapter.setList(entity.getList());
        }else {
            mAdapter.addData(entity.getList());
        }
        // For example, with totalCount 25, a first page of 10 rows keeps load-more enabled; once
        // all 25 rows are in the adapter it is turned off.
        if(entity.getTotalCount()>mAdapter.getItemCount()){
            refreshLayout.setEnableLoadMore(true);
        }else{
            refreshLayout.setEnableLoadMore(false);
        }
        // Ends the load-more spinner on every result, including page 0 loads that did not start
        // from it.
        refreshLayout.finishLoadMore();
    }

    /**
     * Message codes that tell mHandler what msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    PayReq request;
    @Override
    public void handleOrderPay(WxPayEntity payEntity,int payType) {
        if(payType==0){//微信支付
            // The app id is registered before sendReq. This method does not wait for the outcome
            // of the WeChat payment.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(),null);
            wxapi.registerApp(UmInitConfig.WxAppId);
            request = new PayReq();
            TradeInfoEntity tradeInfoEntity = payEntity.getWxpayTradeInfo();
            request.appId = tradeInfoEntity.getAppid();
            request.partnerId = tradeInfoEntity.getPartnerid();
            request.prepayId = tradeInfoEntity.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = tradeInfoEntity.getNoncestr();
            request.timeStamp = tradeInfoEntity.getTimestamp();
            request.sign = tradeInfoEntity.getSign();
            wxapi.sendReq(request);

        }else{
            // payV2 blocks until the payment ends, so it runs on a new thread and hands its result
            // map to mHandler. The toast and the reload then run there instead of on the worker.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(payEntity.getAlipayTradeInfo(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A success status resets to page 0 and reloads so that the paid order shows its
                // new state; any other status only shows a failure toast.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        pageIndex = 0;
                        mPresenter.getOrderList(entity.getId(),pageIndex);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        HToast.showShort("支付失败");
                    }
                    break;
                }
                // Auth results are only printed; the list is not changed.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    System.out.println(resultStatus);
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Single-order details are not used by this list.
     */
    @Override
    public void handleOrderInfo(OrderEntity entity) {

    }

    /**
     * The parameter shadows the field, so the style id is read through this.entity.
     */
    @Override
    public void handleOrderCancel(BaseResult entity) {
        pageIndex = 0;
        mPresenter.getOrderList(this.entity.getId(), pageIndex);
    }

    @Override
    public void handleOrderConfirm(BaseResult entity) {
        pageIndex = 0;
        mPresenter.getOrderList(this.entity.getId(), pageIndex);
    }

    @Override
    public void payOrder(final OrderEntity entity) {
        PayTypeDialog dialog = new PayTypeDialog(getActivity(),0);
        // The pay request is sent from the dismiss listener, once the choice is confirmed.
        // payType 0 means WeChat and anything else is sent as 1.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                // Closing the dialog without confirming sends no pay request.
                if (!dialog.confirmed) {
                    return;
                }
                if(dialog.payType==0){
                    mPresenter.orderPay(entity.getId(),0);
                }else{
                    mPresenter.orderPay(entity.getId(),1);
                }
            }
        });
        dialog.show();
    }

    /**
     * Handles PaySucEvent posts by showing a success toast and reloading from page 0.
     */
    @Subscriber
    public void onPayEvent(PaySucEvent event){
        HToast.showShort("支付成功");
        pageIndex = 0;
        mPresenter.getOrderList(this.entity.getId(),pageIndex);
    }

    @Override
    public void cancelOrder(final OrderEntity entity) {
        // Only onSure sends the cancel request; its result comes back in handleOrderCancel, which
        // reloads the list.
        AlertMsgDialog dialog = new AlertMsgDialog(getContext());
        dialog.setMsg(R.string.cancel_order_tips);
        dialog.setCallBack(new AlertMsgDialog.IAlertMsgBtnListener() {
            @Override
            public void onSure() {
                mPresenter.orderCancel(entity.getId());
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void configOrder(final OrderEntity entity) {
        // Only onSure sends the confirm request; its result comes back in handleOrderConfirm,
        // which reloads the list.
        AlertMsgDialog dialog = new AlertMsgDialog(getContext());
        dialog.setMsg(R.string.confirm_order_tips);
        dialog.setCallBack(new AlertMsgDialog.IAlertMsgBtnListener() {
            @Override
            public void onSure() {
                mPresenter.orderConfirm(entity.getId());
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void refundOrder(OrderEntity entity) {
        // The refund happens in its own activity. When the user returns, onResume reloads page 0.
        OrderCancelActivity.startActivity(getContext(),entity);
    }
}
