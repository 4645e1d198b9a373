package com.music.ji.mvp.ui.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.app.UmInitConfig;
import com.music.ji.di.component.DaggerGoodsPayComponent;
import com.music.ji.di.module.GoodsPayModule;
import com.music.ji.event.PaySucEvent;
import com.music.ji.mvp.contract.GoodsPayContract;
import com.music.ji.mvp.model.entity.AddressEntity;
import com.music.ji.mvp.model.entity.OrderCreateEntity;
import com.music.ji.mvp.model.entity.PayResult;
import com.music.ji.mvp.model.entity.PersonEntity;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.music.ji.mvp.model.entity.StoreSpecsEntity;
import com.music.ji.mvp.model.entity.TradeInfoEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
import com.music.ji.mvp.presenter.GoodsPayPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.view.dialog.PayTypeDialog;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * Order confirmation for goods. Extras from GoodsDetailActivity: "entity" (the commodity),
 * "specsEntity" (the prepared spec) and "count". The user picks a shipping address, then the
 * order is created (order/create) and paid through WeChat (payType 0) or Alipay (1). A paid
 * order opens the order list.
 * <p>
 * OrderCheckTickerActivity reuses this screen with a ticket holder in place of the address.
 */
public class OrderCheckActivity extends BaseActivity<GoodsPayPresenter> implements GoodsPayContract.View {

    /**
     * ChooseAddressActivity answers this request with result code 1005 and the "address" extra.
     */
    private static final int REQUEST_ADDRESS = 1005;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_receiver_empty)
    TextView tv_receiver_empty;
    @BindView(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @BindView(R.id.tv_receiver_info)
    TextView tv_receiver_info;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_specs)
    TextView tv_specs;
    @BindView(R.id.tv_spec_price)
    TextView tv_spec_price;
    @BindView(R.id.tv_score_count)
    TextView tv_score_count;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;

    StoreCommoditiesEntity entity;
    StoreSpecsEntity specsEntity;
    int count;
    AddressEntity address;

    int payType;//0-微信；1-alipay
    /**
     * Set once order/create answers, so a retried payment pays the same order.
     */
    int orderId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGoodsPayComponent
                .builder()
                .appComponent(appComponent)
                .goodsPayModule(new GoodsPayModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_check;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.confirm_order);
        entity = getIntent().getParcelableExtra("entity");
        specsEntity = getIntent().getParcelableExtra("specsEntity");
        count = getIntent().getIntExtra("count", 1);
        bindGoods();
        showReceiver(null, null);
        loadReceivers();
    }

    private void bindGoods() {
        if (entity != null) {
            tv_name.setText(entity.getName());
            if (entity.getTitleImagePaths() != null && entity.getTitleImagePaths().size() > 0) {
                ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(entity.getTitleImagePaths().get(0))).into(iv_img);
            }
        }
        if (specsEntity == null) {
            return;
        }
        tv_specs.setText(getResources().getString(R.string.good_specs_num, specsEntity.getName() + "x" + count));
        BigDecimal price = specsEntity.getMinPrice() == null ? BigDecimal.ZERO : specsEntity.getMinPrice();
        tv_spec_price.setText(Constant.unit + AppUtils.getGoodsPrice(price));
        // Points are spent per item, shown as a deduction like the order detail does.
        int score = specsEntity.getScore() * count;
        if (score > 0) {
            tv_score_count.setText("-" + score);
            ((View) tv_score_count.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) tv_score_count.getParent()).setVisibility(View.GONE);
        }
        tv_pay_price.setText(Constant.unit + AppUtils.getGoodsPrice(price.multiply(new BigDecimal(count))));
    }

    /**
     * Shows the chosen receiver, or the layout's "choose" hint when name is null.
     */
    protected void showReceiver(String name, String info) {
        if (name == null) {
            tv_receiver_empty.setVisibility(View.VISIBLE);
            tv_receiver_name.setVisibility(View.GONE);
            tv_receiver_info.setVisibility(View.GONE);
        } else {
            tv_receiver_empty.setVisibility(View.GONE);
            tv_receiver_name.setVisibility(View.VISIBLE);
            tv_receiver_info.setVisibility(View.VISIBLE);
            tv_receiver_name.setText(name);
            tv_receiver_info.setText(info);
        }
    }

    protected void loadReceivers() {
        mPresenter.getAddressList();
    }

    protected void chooseReceiver() {
        Intent intent = new Intent(this, ChooseAddressActivity.class);
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    /**
     * Adds the receiver to the order/create parameters; false (after a toast) when none is chosen.
     */
    protected boolean putReceiver(Map<String, Object> map) {
        if (address == null) {
            HToast.showShort(R.string.please_choose_address);
            return false;
        }
        map.put("postAddressId", address.getId());
        return true;
    }

    private void setAddress(AddressEntity address) {
        this.address = address;
        if (address == null) {
            showReceiver(null, null);
        } else {
            showReceiver(address.getRealName() + "  " + address.getPhone(),
                    address.getProvince() + address.getCity() + address.getDistrict() + address.getDetail());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == REQUEST_ADDRESS && data != null) {
            setAddress(data.getParcelableExtra("address"));
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_receiver, R.id.tv_submit})
    public void onBtnClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.ll_receiver) {
            chooseReceiver();
        } else if (v.getId() == R.id.tv_submit) {
            AppUtils.unDoubleClick(v);
            submit();
        }
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        if (specsEntity == null || !putReceiver(map)) {
            return;
        }
        PayTypeDialog dialog = new PayTypeDialog(this, payType);
        // As on the other pay screens, only a confirmed choice goes on to payment.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!dialog.confirmed) {
                    return;
                }
                payType = dialog.payType;
                showLoading();
                if (orderId > 0) {
                    mPresenter.orderPay(orderId, payType);
                } else {
                    map.put("specId", specsEntity.getId());
                    map.put("count", count);
                    mPresenter.orderCreate(map);
                }
            }
        });
        dialog.show();
    }

    /**
     * Preselects the default address, else the first one.
     */
    @Override
    public void handleAddressList(List<AddressEntity> list) {
        if (address != null || list == null || list.isEmpty()) {
            return;
        }
        AddressEntity chosen = list.get(0);
        for (AddressEntity item : list) {
            if (item.getDefaultFlag() == 1) {
                chosen = item;
                break;
            }
        }
        setAddress(chosen);
    }

    @Override
    public void handlePersonList(List<PersonEntity> list) {
    }

    @Override
    public void handleOrderCreate(OrderCreateEntity entity) {
        orderId = entity.getOrderId();
        mPresenter.orderPay(orderId, payType);
    }

    @Override
    public void handleOrderPay(WxPayEntity wxPayEntity) {
        if (payType == 0) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            msgApi.registerApp(UmInitConfig.WxAppId);
            TradeInfoEntity info = wxPayEntity.getWxpayTradeInfo();
            PayReq request = new PayReq();
            request.appId = info.getAppid();
            request.partnerId = info.getPartnerid();
            request.prepayId = info.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = info.getNoncestr();
            request.timeStamp = info.getTimestamp();
            request.sign = info.getSign();
            // The result comes back as PaySucEvent from WXPayEntryActivity.
            msgApi.sendReq(request);
        } else {
            // payV2 blocks until the cashier closes, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderCheckActivity.this);
                    Map<String, String> result = alipay.payV2(wxPayEntity.getAlipayTradeInfo(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }).start();
        }
    }

    private static final int SDK_PAY_FLAG = 1;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        @SuppressWarnings("unchecked")
        public boolean handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // "9000" is a completed Alipay payment.
                if ("9000".equals(payResult.getResultStatus())) {
                    onPaySuccess();
                } else {
                    HToast.showShort("支付失败");
                }
            }
            return false;
        }
    });

    @Subscriber
    public void onPayEvent(PaySucEvent event) {
        onPaySuccess();
    }

    private void onPaySuccess() {
        HToast.showShort("支付成功");
        startActivity(new Intent(this, MineOrderActivity.class));
        finish();
    }

    @Override
    public void showNoData(String code) {
        hideLoading();
        HToast.showShort(R.string.network_not_geili);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
