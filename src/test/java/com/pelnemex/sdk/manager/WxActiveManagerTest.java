package com.pelnemex.sdk.manager;

import android.util.Base64;

import com.melvovan.wxdlnasenderdemo.DemoHost;
import com.pelnemex.sdk.model.ActiveResult;
import com.pelnemex.sdk.utils.PreferenceStore;

import org.junit.Test;

import licence.LicenceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The licence check's rules, against the licence-server stand-in, which refuses.
 */
public class WxActiveManagerTest extends DemoHost {
    private static final String SECRET = "测试激活码";
    private static final String PROTOCOL = "android-dlna-sender";
    private static final String REFUSAL = "{\"status\":403,\"message\":\"激活码无效\"}";

    private ActiveResult activate() {
        WxActiveManager manager = WxActiveManager.getInstance(app());
        manager.active(app(), "测试应用", SECRET, PROTOCOL, "1.1.3");
        return manager.isActive(SECRET, PROTOCOL);
    }

    @Test
    public void refusedAnswerIsKeptAndReportedAsTheFailure() {
        ActiveResult result = activate();

        assertFalse(result.isSuccess());
        assertEquals(1, result.getFailCode());
        assertEquals(REFUSAL, result.getFailMsg());
    }

    @Test
    public void emptyAnswerFailsAndLeavesTheEarlierAnswerInPlace() {
        String url = System.getProperty("wx.active.url");
        System.setProperty("wx.active.url", LICENCE.baseUrl() + "/none");
        try {
            ActiveResult result = activate();
            assertFalse(result.isSuccess());
            assertEquals(1, result.getFailCode());
            assertEquals("", result.getFailMsg());

            System.setProperty("wx.active.url", LICENCE.baseUrl() + LicenceServer.ACTIVATE_PATH);
            activate();
            System.setProperty("wx.active.url", LICENCE.baseUrl() + "/none");
            assertEquals(REFUSAL, activate().getFailMsg());
        } finally {
            System.setProperty("wx.active.url", url);
        }
    }

    @Test
    public void expiredStoredResultFailsAsExpired() {
        String expired = "{\"status\":200,\"data\":{\"expire_time\":1600000000,\"functions\":[]}}";
        PreferenceStore.getInstance().putString(SECRET + PROTOCOL, Base64.encodeToString(expired.getBytes(), Base64.DEFAULT));

        ActiveResult result = WxActiveManager.getInstance(app()).isActive(SECRET, PROTOCOL);

        assertFalse(result.isSuccess());
        assertEquals(2, result.getFailCode());
        assertEquals("SDK激活码过期: 1600000000000", result.getFailMsg());
    }
}
