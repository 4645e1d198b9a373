package com.music.ji;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.LauncherActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.VipCenterActivity;
import com.music.ji.mvp.ui.activity.WapActivity;
import com.music.ji.mvp.ui.activity.creator.CertificationBigVActivity;
import com.music.ji.mvp.ui.activity.creator.CreatorCenterActivity;
import com.music.ji.mvp.ui.fragment.certification.BigVBaseStep2Fragment;
import com.music.ji.mvp.ui.fragment.certification.BigVBaseStep3Fragment;
import com.music.ji.util.FormatHelper;
import com.music.ji.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.music.ji.MineTest.OTHER;
import static com.music.ji.MineTest.row;
import static com.music.ji.MineTest.shown;
import static com.music.ji.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The VIP centre and its payments, the open-VIP prompt, the creator centre and the certification wizard.
 */
public class VipCreatorTest extends AppTest {

    @After
    public void noPayments() {
        PayTask.setTestResult(null);
        WXAPIFactory.setTestReceiver(null);
    }

    /** User 周一鸣, no VIP, opens the VIP centre from Mine's open-VIP banner. */
    static VipCenterActivity openVipCentre() {
        MainActivity main = MineTest.openMine(OTHER, "abc12345");
        Host.click(shown(main).getView().findViewById(R.id.rl_open_vip));
        VipCenterActivity vip = (VipCenterActivity) Host.follow();
        row(vip.getWindow().getDecorView(), R.id.rv_menu, "季度会员");
        return vip;
    }

    /** Buys the plan on the row through the pay type's button in the pay dialog. */
    static void buy(VipCenterActivity vip, String plan, int payButton) {
        Host.click(row(vip.getWindow().getDecorView(), R.id.rv_menu, plan));
        Host.click(vip.findViewById(R.id.tv_buy));
        Dialog pay = Host.dialog();
        Host.click(pay.findViewById(payButton));
        Host.click(pay.findViewById(R.id.tv_sure));
    }

    @Test
    public void vipCentreShowsPlansAndAnUnpaidChargeChangesNothing() {
        VipCenterActivity vip = openVipCentre();
        assertEquals(vip.getString(R.string.your_are_not_vip), text(vip.getWindow().getDecorView(), R.id.tv_time_out));
        assertEquals(vip.getString(R.string.open_soon), text(vip.getWindow().getDecorView(), R.id.tv_renew));
        assertTrue(Host.text(row(vip.getWindow().getDecorView(), R.id.rv_menu, "年度会员")).contains("￥148"));

        buy(vip, "季度会员", R.id.rl_ali_pay);
        Host.waitUntil("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = Host.BACKEND.orders(OTHER).get(0);
        assertEquals(2, order.get("vipMenuId").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(1, order.get("payType").getAsInt());
        assertEquals(0, Host.BACKEND.user(OTHER).get("vipExpireTime").getAsLong());
    }

    @Test
    public void aPaidChargeMakesTheUserVipAndTheCentreSaysUntilWhen() {
        List<BaseReq> sent = new ArrayList<>();
        WXAPIFactory.setTestReceiver(sent::add);
        VipCenterActivity vip = openVipCentre();
        buy(vip, "月度会员", R.id.rl_wx_pay);
        Host.waitUntil("the request to WeChat", () -> !sent.isEmpty());
        assertEquals("Sign=WXPay", ((PayReq) sent.get(0)).packageValue);
        JsonObject order = Host.BACKEND.orders(OTHER).get(0);

        long before = System.currentTimeMillis();
        Host.BACKEND.markPaid(order.get("id").getAsInt());
        Bundle paid = new Bundle();
        new BaseResp().toBundle(paid);
        Host.launch(WXPayEntryActivity.class, new Intent(Host.app(), WXPayEntryActivity.class).putExtras(paid));
        Host.waitUntil("my/info", () -> Constant.getUserData().getVipFlag() == 1);
        long expiry = Host.BACKEND.user(OTHER).get("vipExpireTime").getAsLong();
        assertTrue(expiry >= before + 31 * 86_400_000L);
        assertEquals(vip.getString(R.string.out_time, FormatHelper.formatDate2(new Date(expiry))),
                text(vip.getWindow().getDecorView(), R.id.tv_time_out));
        assertEquals(vip.getString(R.string.renew), text(vip.getWindow().getDecorView(), R.id.tv_renew));
    }

    @Test
    public void aRenewalAddsToTheExpiryAndAnOrderIsPaidOnce() {
        JsonObject charge = MineTest.call(MineTest.ME, "123456", "order/charge", "vipMenuId", "3").getAsJsonObject("data");
        String id = charge.get("orderId").getAsString();
        MineTest.call(MineTest.ME, "123456", "order/pay", "orderId", id, "payType", "1");
        long expiry = Host.BACKEND.user(MineTest.ME).get("vipExpireTime").getAsLong();
        Host.BACKEND.markPaid(Integer.parseInt(id));
        assertEquals(expiry + 366 * 86_400_000L, Host.BACKEND.user(MineTest.ME).get("vipExpireTime").getAsLong());
        assertFalse("a VIP charge is no store order", MineTest.call(MineTest.ME, "123456", "order/getList", "status", "1")
                .toString().contains("\"vipMenuId\""));
        assertEquals("订单当前状态不能支付", MineTest.refusal(MineTest.ME, "123456", "order/pay", "orderId", id, "payType", "1"));
        assertEquals("记录不存在", MineTest.refusal(OTHER, "abc12345", "order/pay", "orderId", id, "payType", "0"));
        assertEquals("会员套餐不存在", MineTest.refusal(OTHER, "abc12345", "order/charge", "vipMenuId", "9"));
    }

    @Test
    public void privateChatWithoutVipOpensTheVipCentre() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = MineTest.openMine(OTHER, "abc12345");
        Host.click(shown(main).getView().findViewById(R.id.ll_my_circle));
        Host.click(row(shown(main).getView(), R.id.rv_list, "夏川").findViewById(R.id.iv_header));
        FragmentPlayerActivity profile = (FragmentPlayerActivity) Host.follow();
        Host.click(profile.findViewById(R.id.tv_nim));
        Dialog prompt = Host.dialog();
        assertEquals(profile.getString(R.string.nim_vip_tips), text(prompt.getWindow().getDecorView(), R.id.tv_msg));
        Host.click(prompt.findViewById(R.id.tv_sure));
        assertTrue(Host.follow() instanceof VipCenterActivity);
    }

    /** Starts the app as user 林小满 and opens the creator centre from the drawer. */
    static CreatorCenterActivity openCreatorCentre() {
        Host.runServices();
        Host.loggedIn(MineTest.ME, "123456");
        Host.launch(LauncherActivity.class);
        MainActivity main = (MainActivity) Host.follow();
        Host.waitUntil("my/info", () -> Constant.getUserData().getPhone() != null);
        Host.click(main.findViewById(R.id.iv_menu));
        Host.click(main.findViewById(R.id.rl_creator));
        CreatorCenterActivity centre = (CreatorCenterActivity) Host.follow();
        Host.waitUntil("the countries", () -> Constant.getCountry() != null);
        return centre;
    }

    @Test
    public void creatorCentreOpensTheWizardsAndThePortals() {
        CreatorCenterActivity centre = openCreatorCentre();
        assertEquals("中国", Constant.getCountry().get(0).getName());
        Host.click(centre.findViewById(R.id.cd_star));
        CertificationBigVActivity star = (CertificationBigVActivity) Host.follow();
        Host.run(100);
        assertEquals(star.getString(R.string.star_check), text(star.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(text(star.getWindow().getDecorView(), R.id.tv_fen_tips).contains("500"));
        Host.click(centre.findViewById(R.id.cd_music));
        WapActivity portal = (WapActivity) Host.follow();
        assertEquals(portal.getString(R.string.music_check), portal.getIntent().getStringExtra("title"));
    }

    /** Picks a photo in the picker the tapped view opens. */
    static void pickPhoto(Activity activity, View button) throws Exception {
        Host.click(button);
        Intent pick = Host.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.run(100);
    }

    static void next(Activity wizard, int tipId) {
        Host.click(wizard.findViewById(R.id.tv_next));
        assertEquals(wizard.getString(tipId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWizardAsksForEachFieldThenSubmitsForReview() throws Exception {
        CreatorCenterActivity centre = openCreatorCentre();
        App.getApp().initUmeng(); // the photo picker starts with the app on a device that already agreed
        Host.click(centre.findViewById(R.id.cd_big_v));
        CertificationBigVActivity wizard = (CertificationBigVActivity) Host.follow();
        Host.run(100);
        assertTrue(text(wizard.getWindow().getDecorView(), R.id.tv_fen_tips).contains("1000"));
        assertEquals("北京市 北京市 朝阳区", text(wizard.getWindow().getDecorView(), R.id.tv_area));

        next(wizard, R.string.please_select_art_header);
        pickPhoto(wizard, wizard.findViewById(R.id.rl_user_head));
        pickPhoto(wizard, wizard.findViewById(R.id.rl_background));
        ((TextView) wizard.findViewById(R.id.et_article_name)).setText("小满");
        Host.click(wizard.findViewById(R.id.rl_gender));
        MineTest.pickerOk();
        Host.click(wizard.findViewById(R.id.rl_birthday));
        MineTest.pickerOk();
        ((TextView) wizard.findViewById(R.id.et_content)).setText("喜欢民谣，写歌也唱歌。");
        next(wizard, R.string.tips_role_input);
        Host.click(wizard.findViewById(R.id.rl_role_select));
        Activity roles = Host.follow();
        Host.click(row(roles.getWindow().getDecorView(), R.id.rv_role, roles.getResources().getStringArray(R.array.role_arr)[1]));
        Host.click(roles.findViewById(R.id.tv_sure));
        shadowOf(wizard).receiveResult(roles.getIntent(), shadowOf(roles).getResultCode(), shadowOf(roles).getResultIntent());
        next(wizard, R.string.please_input_url);
        ((TextView) wizard.findViewById(R.id.et_url)).setText("https://weibo.example/xiaoman");
        Host.click(wizard.findViewById(R.id.tv_next));
        Host.run(500);

        assertTrue(wizard.getSupportFragmentManager().findFragmentById(R.id.info_fragment) instanceof BigVBaseStep2Fragment);
        next(wizard, R.string.please_select_certificates);
        Host.click(wizard.findViewById(R.id.rl_certificates));
        Host.click(Host.dialog().findViewById(Resources.getSystem().getIdentifier("increment", "id", "android"))); // 护照
        MineTest.pickerOk();
        next(wizard, R.string.please_take_up);
        pickPhoto(wizard, wizard.findViewById(R.id.ll_take_up));
        pickPhoto(wizard, wizard.findViewById(R.id.ll_take_down));
        ((TextView) wizard.findViewById(R.id.et_number)).setText("110101199001011234");
        ((TextView) wizard.findViewById(R.id.et_rely_name)).setText("林小满");
        next(wizard, R.string.please_select_country);
        Host.click(wizard.findViewById(R.id.rl_country));
        MineTest.pickerOk();
        ((TextView) wizard.findViewById(R.id.et_email)).setText("xiaoman@example.com");
        Host.click(wizard.findViewById(R.id.tv_next));
        Host.run(500);

        assertTrue(wizard.getSupportFragmentManager().findFragmentById(R.id.info_fragment) instanceof BigVBaseStep3Fragment);
        JsonObject applied = MineTest.call(MineTest.ME, "123456", "my/getUserVerificationList")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, applied.get("role").getAsInt());
        assertEquals(0, applied.get("status").getAsInt());
        assertEquals("林小满", applied.get("realName").getAsString());
        assertEquals(1, applied.get("countryId").getAsInt());
        assertEquals(1, applied.get("cardType").getAsInt());
        assertEquals(110105, applied.get("cityId").getAsInt());
        assertTrue(new File(wizard.getFilesDir(), "oss/" + applied.get("cardFrontPath").getAsString()).isFile());
        assertFalse(applied.get("profiles").getAsString().isEmpty());
    }

    @Test
    public void aSecondApplicationWaitsForTheFirstsReview() {
        String[] form = {"role", "3", "headPhotoPath", "a", "backgroundPath", "b", "stageName", "夏川", "sex", "1",
                "birthDate", "694224000000", "cityId", "0", "description", "民谣歌手，深圳人。", "profiles", "[\"0\"]",
                "cardType", "0", "cardFrontPath", "c", "cardBackPath", "d", "cardNo", "440305199201011234",
                "realName", "周一鸣", "countryId", "1", "email", "zhou@example.com", "licensePath", "e"};
        String[] noEmail = java.util.Arrays.copyOf(form, form.length - 4);
        assertEquals("请完善认证资料：email", MineTest.refusal(OTHER, "abc12345", "my/submitUserVerification", noEmail));
        MineTest.call(OTHER, "abc12345", "my/submitUserVerification", form);
        assertEquals("认证申请审核中，请耐心等待", MineTest.refusal(OTHER, "abc12345", "my/submitUserVerification", form));
        assertEquals(2, Host.BACKEND.user(OTHER).getAsJsonArray("verifications").size());
    }
}
