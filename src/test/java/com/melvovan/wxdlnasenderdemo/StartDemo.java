package com.melvovan.wxdlnasenderdemo;

import android.view.View;

import com.music.ji.Host;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The demo program's start command (README): boots it on the Robolectric host against the
 * licence-server stand-in, launches its first screen, waits for the licence check's answer, then
 * prints what the screen shows and what init reported, and saves a screenshot under
 * target/screenshots/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDemo extends DemoHost {

    @Test
    public void start() throws Exception {
        WXDLNASenderActivity screen = Host.launch(WXDLNASenderActivity.class);
        String init = DemoStartTest.initReport();
        View shown = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println(Host.text(shown));
        System.out.println("init:" + init);
        System.out.println("screenshot: " + Host.screenshot(shown, "demo-start").getAbsolutePath());
    }
}
