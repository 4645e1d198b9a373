package com.melvovan.wxdlnasenderdemo;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.ji.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The demo program's start, up to the licence server's refusal, and its screens without an
 * initialised sender.
 */
public class DemoStartTest extends DemoHost {

    /** What WXDLNASenderApplication's init callback logged, once it has. */
    static String initReport() {
        String[] report = new String[1];
        Host.waitUntil("init's callback", () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test")) {
                if (item.msg.startsWith(" WXDLNASenderApplication")) {
                    report[0] = item.msg;
                }
            }
            return report[0] != null;
        });
        return report[0];
    }

    @Test
    public void startShowsTheHomeScreenAndInitReportsTheLicenceRefusal() {
        WXDLNASenderActivity home = Host.launch(WXDLNASenderActivity.class);

        assertTrue(Host.text(home.getWindow().getDecorView()).contains("投网络视频"));
        assertEquals(" WXDLNASenderApplication onFail onInit:{\"status\":403,\"message\":\"激活码无效\"}", initReport());
    }

    @Test
    public void homeOpensTheDeviceScreenWhichWithoutInitListsNoDevice() {
        WXDLNASenderActivity home = Host.launch(WXDLNASenderActivity.class);
        ((TextView) home.findViewById(R.id.et_address)).setText("http://127.0.0.1/movie.mp4");
        home.findViewById(R.id.btn_video_net).performClick();

        DeviceActivity device = (DeviceActivity) Host.follow();
        Host.run(100);
        assertEquals("please init first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) device.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(device.getString(R.string.video_size), ((TextView) device.findViewById(R.id.tv_size)).getText().toString());
    }
}
