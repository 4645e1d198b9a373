package com.music.ji;

import com.lannovio.lib.base.HBaseApplication;
import com.lannovio.lib.utils.RxUtils;
import com.music.ji.mvp.ui.activity.LanguageChangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The base library's rules the screens rest on.
 */
public class LibraryTest extends AppTest {

    @Test
    public void aRequestEndsWithItsScreen() {
        ActivityController<LanguageChangeActivity> screen = Robolectric.buildActivity(LanguageChangeActivity.class).setup();
        PublishSubject<String> answer = PublishSubject.create();
        TestObserver<String> observer = answer.compose(RxUtils.<String>bindToLifecycle(screen.get())).test();
        Host.run(10);
        answer.onNext("before");

        screen.pause().stop().destroy();
        answer.onNext("after");

        observer.assertValues("before");
        observer.assertComplete();
        assertFalse(answer.hasObservers());
    }

    @Test
    public void anUnhandledNetworkErrorIsToasted() {
        Observable.<String>error(new UnknownHostException("app.example"))
                .subscribe(new ErrorHandleSubscriber<String>(HBaseApplication.getInstance().getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(String s) {
                    }
                });

        assertEquals(Host.app().getString(R.string.network_not_geili), ShadowToast.getTextOfLatestToast());
    }
}
