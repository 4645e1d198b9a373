package com.music.ji;

import android.os.Environment;

import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.service.PlayerService;
import com.music.ji.util.PlayLogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Base of the tests: the backend stand-in runs (and the app is pointed at it) before the
 * Application starts, and every test begins from its seed data on a device whose storage is mounted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        Host.BACKEND.baseUrl();
    }

    @Before
    public void resetBackend() throws Exception {
        Host.BACKEND.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // what a new process would not hold yet
        App.launcher = null;
        Constant.setUserData(null);
        Constant.provinceList = null;
        Field subscribers = EventBus.class.getDeclaredField("mSubscriptions");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(EventBus.getDefault())).clear();
        PlayLogUtil.getLogPlayList().clear();
        PlayerService.isPlaying = false;
        Host.UNANSWERED.clear();
    }

    /** The test's requests end within it: no answer of theirs reaches the next test. */
    @After
    public void answerRequests() {
        Host.waitForReplies();
    }
}
