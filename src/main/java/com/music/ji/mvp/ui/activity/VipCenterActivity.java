/*
 * VIP purchase screen that shows the cached user's VIP status and a three-column grid of plans
 * loaded from the presenter. The first plan is preselected, and tapping a card changes both the
 * highlight and vipMenuId. Buy or renew opens a pay-type dialog; a confirmed choice stores payType
 * and charges the selected plan. The order id delivered to handleCreateVipOrder goes with payType
 * to orderPay, and its reply reaches handleOrderPay, which starts either a WeChat request or an
 * Alipay task on a background thread. An Alipay success status or a PaySucEvent reloads the
 * profile through myInfo, and handleMyInfo redraws the header.
 */
package com.music.ji.mvp.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.app.UmInitConfig;
import com.music.ji.di.component.DaggerVipCenterComponent;
import com.music.ji.di.module.VipCenterModule;
import com.music.ji.event.PaySucEvent;
import com.music.ji.mvp.contract.VipCenterContract;
import com.music.ji.mvp.model.entity.AuthResult;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.OrderCreateEntity;
import com.music.ji.mvp.model.entity.PayResult;
import com.music.ji.mvp.model.entity.TradeInfoEntity;
import com.music.ji.mvp.model.entity.VipCenterEntity;
import com.music.ji.mvp.model.entity.VipMenuEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
import com.music.ji.mvp.presenter.VipCenterPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.view.dialog.PayTypeDialog;
import com.music.ji.util.AppUtils;
import com.music.ji.util.FormatHelper;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.SystemBarUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class VipCenterActivity extends BaseActivity<VipCenterPresenter> implements VipCenterContract.View {

    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_time_out)
    TextView tv_time_out;
    @BindView(R.id.tv_renew)
    TextView tv_renew;
    @BindView(R.id.vipImg)
    ImageView vipImg;
    @BindView(R.id.iv_role)
    ImageView iv_role;
    /**
     * Starts at 0 and presets the dialog's choice; it changes only after a confirmed dialog, so
     * later orders reuse the last chosen type.
     */
    int payType;//0-微信；1-alipay
    /**
     * Rebuilt and overwritten on every WeChat payment in handleOrderPay.
     */
    PayReq request;
    /**
     * User shown in the header; replaced by handleMyInfo so the VIP status refreshes after
     * payment.
     */
    MediasUserEntity mUserEntity;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVipCenterComponent.builder()
                .appComponent(appComponent)
                .vipCenterModule(new VipCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        Window window = getWindow();
        // Translucent navigation plus the layout-fullscreen and layout-stable flags let content
        // draw behind the system bars without the layout shifting when they show or hide.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarUtils.immersiveStatusBar(this);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // menuAdapter is assigned just after this call, and handleVipMenList writes into it.
        mPresenter.getVipMenuList();
        menuAdapter = new VipMenuAdapter();
        // Three plan cards per row.
        rv_menu.setLayoutManager(new GridLayoutManager(this, 3));
        rv_menu.setAdapter(menuAdapter);

        iv_back.setImageResource(R.drawable.iv_white_back);
        tv_title.setText(R.string.vip_center);
        tv_title.setTextColor(getResources().getColor(R.color.white));
        if (Constant.getUserData() != null) {
            mUserEntity = Constant.getUserData();
            initUserInfo();
        }
    }

    private void initUserInfo() {
        if (mUserEntity != null) {
            // The role icon is updated only when a head photo path exists; without one, iv_role
            // keeps its previous visibility.
            if (!TextUtils.isEmpty(mUserEntity.getHeadPhotoPath())) {
                ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(mUserEntity.getHeadPhotoPath())).asCircle().into(iv_user_header);
                if (mUserEntity.getRole() > 0) {
                    iv_role.setVisibility(View.VISIBLE);
                    iv_role.setImageResource(Constant.getRoleImg(mUserEntity.getRole()));
                } else
                    iv_role.setVisibility(View.GONE);
            }
            tv_nickname.setText(mUserEntity.getNickName());
            // A vipFlag of 0 shows the non-VIP texts; any other value shows the renew label and
            // the expiry time, which is passed to Date as epoch milliseconds.
            if (mUserEntity.getVipFlag() == 0) {
                tv_renew.setText(R.string.open_soon);
                tv_time_out.setText(R.string.your_are_not_vip);
            } else {
                tv_renew.setText(R.string.renew);
                tv_time_out.setText(getResources().getString(R.string.out_time, FormatHelper.formatDate2(new Date(mUserEntity.getVipExpireTime()))));
            }
        }

    }

    @OnClick({R.id.tv_renew, R.id.tv_buy, R.id.iv_back})
    public void onBtnClick(View v) {
        // Renew and buy behave the same: both open the pay-type dialog preset to the current
        // payType.
        if (v.getId() == R.id.tv_renew || v.getId() == R.id.tv_buy) {
            PayTypeDialog dialog = new PayTypeDialog(this, payType);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // A confirmed choice is read back and the selected plan charged. vipMenuId
                    // stays 0 until a non-empty menu has loaded.
                    if (!dialog.confirmed) {
                        return;
                    }
                    payType = dialog.payType;
                    mPresenter.vipCharge(vipMenuId);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Called by the EventBus for a PaySucEvent while this activity is registered; it triggers the
     * same profile reload as an Alipay success.
     */
    @Subscriber
    public void onPayEvent(PaySucEvent event) {
        mPresenter.myInfo();
    }

    @Override
    public void handleOrderPay(WxPayEntity wxPayEntity) {
        // A payType of 0 takes the WeChat path; any other value runs the Alipay order string
        // through PayTask. The WeChat result does not come back here, while the Alipay result
        // returns through mHandler.
        if (payType == 0) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            // The app id is registered with the API before sendReq.
            msgApi.registerApp(UmInitConfig.WxAppId);
            request = new com.tencent.mm.opensdk.modelpay.PayReq();
            TradeInfoEntity entity = wxPayEntity.getWxpayTradeInfo();
            request.appId = entity.getAppid();
            request.partnerId = entity.getPartnerid();
            request.prepayId = entity.getPrepayid();
            // A constant package value; every other field is copied from the server's trade info.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = entity.getNoncestr();
            request.timeStamp = entity.getTimestamp();
            request.sign = entity.getSign();
            msgApi.sendReq(request);
        } else {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(VipCenterActivity.this);
                    // payV2 blocks until the Alipay flow ends, and the true argument shows its
                    // loading indicator. Because this runs on a background thread, the result map
                    // is handed to mHandler.
                    Map<String, String> result = alipay.payV2(wxPayEntity.getAlipayTradeInfo(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // run PayTask off the main thread
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }


    @Override
    public void handleCreateVipOrder(OrderCreateEntity orderCreateEntity) {
        // The order is paid with whichever payType was confirmed last in the dialog.
        mPresenter.orderPay(orderCreateEntity.getOrderId(), payType);
    }

    /**
     * Created in initWidget and filled by handleVipMenList.
     */
    private VipMenuAdapter menuAdapter;
    private int vipMenuId;

    @Override
    public void handleVipMenList(VipCenterEntity vipCenterEntity) {
        menuAdapter.setList(vipCenterEntity.getVipMenuList());
        // Preselecting the first item matches the adapter's default selectIndex of 0; an empty
        // list leaves vipMenuId at its previous value.
        if (vipCenterEntity.getVipMenuList().size() > 0) {
            vipMenuId = vipCenterEntity.getVipMenuList().get(0).getId();
        }
        ImageLoader.with(this).load(ImgUrlUtils.getImgFill(vipCenterEntity.getVipImagePath())).into(vipImg);
    }

    @Override
    public void handleMyInfo(MediasUserEntity mUserEntity) {
        // Both this screen's copy and the global cached user are replaced before the header is
        // redrawn.
        this.mUserEntity = mUserEntity;
        Constant.setUserData(mUserEntity);
        initUserInfo();
    }

    /**
     * Binds each VipMenuEntity into a card and highlights the one at selectIndex. A tap stores the
     * card's position and id, then rebinds every row so only the new card is highlighted.
     */
    private class VipMenuAdapter extends BaseQuickAdapter<VipMenuEntity, BaseViewHolder> {
        public VipMenuAdapter() {
            super(R.layout.list_item_vip_menu);

            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    selectIndex = position;
                    vipMenuId = getItem(position).getId();
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Data index of the highlighted card; 0 by default, so the first plan starts selected.
         */
        int selectIndex = 0;

        @Override
        protected void convert(BaseViewHolder helper, VipMenuEntity item) {
            View ll_bg = helper.getView(R.id.ll_bg);
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_init_money = helper.getView(R.id.tv_init_money);
            TextView tv_tips = helper.getView(R.id.tv_tips);
            TextView tv_recommend = helper.getView(R.id.tv_recommend);

            tv_name.setText(item.getName());
            // Prices are formatted by AppUtils.getGoodsPrice and prefixed with the currency sign;
            // the original price is then drawn struck through.
            tv_price.setText("￥" + AppUtils.getGoodsPrice(item.getPrice()));
            tv_init_money.setText("￥" + AppUtils.getGoodsPrice(item.getOriginalPrice()));
            tv_init_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_tips.setText(item.getDescription());
            if (item.getPromoteFlag() > 0)
                tv_recommend.setVisibility(View.VISIBLE);
            else
                tv_recommend.setVisibility(View.INVISIBLE);

            // Layout position counts header views, so the header count is subtracted before
            // comparing against the data index; with one header, the third card has layout
            // position 3 and index 2.
            if ((helper.getLayoutPosition() - getHeaderLayoutCount()) == selectIndex) {
                ll_bg.setBackgroundResource(R.drawable.shape_vip_center_buy1_bg);
                tv_name.setTextColor(Color.parseColor("#483122"));
                tv_price.setTextColor(Color.parseColor("#483122"));
                tv_init_money.setTextColor(Color.parseColor("#483122"));
                tv_tips.setTextColor(Color.parseColor("#171717"));
            } else {
                ll_bg.setBackgroundResource(R.drawable.shape_vip_center_buy2_bg);
                tv_name.setTextColor(Color.parseColor("#F5C585"));
                tv_price.setTextColor(Color.parseColor("#F5C585"));
                tv_init_money.setTextColor(Color.parseColor("#F5C585"));
                tv_tips.setTextColor(Color.parseColor("#F7C485"));
            }
        }
    }

    /**
     * Message codes that mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created without a Looper argument, so it binds to the thread constructing the activity, the
     * main thread, and the result handling runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status string "9000" counts as success and refreshes the profile;
                    // every other status shows a failure toast.
                    if (resultStatus.equals("9000")) {
                        mPresenter.myInfo();
                    } else {
                        HToast.showShort("支付失败");
                    }
                    break;
                }
                // Auth results are only printed.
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
        }
    };

}
