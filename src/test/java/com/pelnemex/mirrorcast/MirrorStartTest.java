package com.pelnemex.mirrorcast;

import com.music.ji.Host;
import com.pelnemex.mirrorcast.api.MirrorCastSender;
import com.pelnemex.mirrorcast.api.callback.WxAMCastSenderInitCallback;
import com.pelnemex.mirrorcast.screencast.jetty.MirrorWebService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The SDK's start as a host app makes it: init, refused by the licence server, and no service after it. */
public class MirrorStartTest extends MirrorHost {

    /** Calls init with an app's values and waits for its callback; returns what it reported. */
    static String init() {
        String[] report = new String[1];
        MirrorCastSender.init(app(), null, "测试投屏", "mirror-demo", "测试激活码", new WxAMCastSenderInitCallback() {
            @Override
            public void onSuccess() {
                report[0] = "onSuccess";
            }

            @Override
            public void onFail(int code, String msg) {
                report[0] = "onFail " + code + " " + msg;
            }
        });
        Host.waitUntil("init's callback", () -> report[0] != null);
        return report[0];
    }

    @Test
    public void initReportsTheLicenceRefusalAndTheServiceStaysDown() {
        assertEquals("onFail 1 {\"status\":403,\"message\":\"激活码无效\"}", init());

        MirrorCastSender.getInstance().startMirrorService(0);
        assertFalse(MirrorWebService.isStarted());
    }
}
