package com.music.ji;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.music.ji.mvp.ui.activity.LauncherActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app on the Robolectric host against the backend
 * stand-in, launches the launcher screen, follows the screens the app opens, then prints what
 * the screen shows and saves a screenshot under target/screenshots/.
 * -Dstart.agree=true taps "agree" on the first-launch privacy dialog;
 * -Dstart.user=phone:password starts as a device that holds that user's login.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            String[] account = user.split(":", 2);
            Host.loggedIn(account[0], account[1]);
        }
        Activity screen = Host.launch(LauncherActivity.class);
        if (Host.dialog() != null && Boolean.getBoolean("start.agree")) {
            Host.dialog().findViewById(R.id.tv_sure).performClick();
        }
        if (Host.dialog() == null) {
            screen = Host.follow();
            Host.run(3000);
            Activity next;
            while ((next = Host.followIfStarted()) != null) {
                screen = next;
                Host.run(3000);
            }
        }
        Dialog dialog = Host.dialog();
        View shown = dialog != null ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + (dialog != null ? " (dialog)" : ""));
        System.out.println(Host.text(shown));
        System.out.println("screenshot: " + Host.screenshot(shown, "start").getAbsolutePath());
    }
}
