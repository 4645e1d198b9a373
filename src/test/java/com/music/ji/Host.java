package com.music.ji;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovio.lib.utils.DataHelper;
import com.music.ji.util.AppUtils;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device's part for the tests and the start command: the backend stand-in on a
 * loopback port (set before the Application starts), starting the activities the app asks for,
 * running the main looper while the network answers, and reading the screen.
 */
public final class Host {
    public static final BackendServer BACKEND = BackendServer.start();
    /** The app's requests (its own observers' streams) whose answers it has not handled yet; a test begins with none. */
    static final Set<Disposable> UNANSWERED = ConcurrentHashMap.newKeySet();

    static {
        // each stream the app's own code subscribes to is counted until its answer is handled
        RxJavaPlugins.setOnObservableSubscribe((source, observer) ->
                observer.getClass().getName().startsWith("com.music.ji.") ? new AppRequest<>(observer) : observer);
        System.setProperty("api.base.url", BACKEND.baseUrl());
        System.setProperty("media.storage.url", BACKEND.filesUrl());
        System.setProperty("aliyun.vod.url", BACKEND.filesUrl() + "vod/");
        System.setProperty("oss.bucket.url", BACKEND.filesUrl());
    }

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The device already holds this user's login from an earlier session: consent given and the
     * cookie the server set at login stored.
     */
    public static void loggedIn(String phone, String password) {
        DataHelper.setIntergerSF(app(), "isFirst", 1);
        FormBody body = new FormBody.Builder()
                .add("phone", phone)
                .add("password", AppUtils.EncoderByMd5(password))
                .build();
        Request request = new Request.Builder().url(BACKEND.baseUrl() + "login/phonePasswordLogin").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            AppUtils.setCookie(response.header("Set-Cookie").split(";")[0]);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds; fails
     * after ten seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            run(20);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until every request the app has sent is answered and its answer handled,
     * so that no answer to an earlier request can come after a later one.
     */
    public static void waitForReplies() {
        waitUntil("the app's requests to be answered", UNANSWERED::isEmpty);
    }

    /**
     * A request of the app's (a stream one of its own observers subscribed to): unanswered from its
     * subscription until its answer, failure or end has reached that observer (or failed there).
     */
    private static final class AppRequest<T> implements Observer<T>, Disposable {
        private final Observer<T> observer;
        private Disposable upstream;

        AppRequest(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            UNANSWERED.add(this);
            observer.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            answered(() -> observer.onNext(value));
        }

        @Override
        public void onError(Throwable e) {
            answered(() -> observer.onError(e));
        }

        @Override
        public void onComplete() {
            answered(observer::onComplete);
        }

        /** Hands the answer on; the request counts as answered even when its handling fails. */
        private void answered(Runnable delivery) {
            try {
                delivery.run();
            } finally {
                UNANSWERED.remove(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
            UNANSWERED.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

    /** The device runs the app's player and download services for the screens that bind to them. */
    public static void runServices() {
        for (Class<? extends android.app.Service> type : java.util.Arrays.asList(
                com.music.ji.service.PlayerService.class, com.music.ji.service.DownloadService.class)) {
            Intent intent = new Intent(app(), type);
            android.os.IBinder binder = Robolectric.setupService(type).onBind(intent);
            if (binder instanceof com.music.ji.service.PlayerService.PlayStatusBinder) {
                // a new process: the player holds no source yet
                ((com.music.ji.service.PlayerService.PlayStatusBinder) binder).getMediaPlayer().reset();
            }
            shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        }
    }

    /** Runs the main looper and its delayed messages for the given time. */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(app(), activity));
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the app to start one of its activities, then starts it as the system would. */
    public static Activity follow() {
        Activity[] next = new Activity[1];
        waitUntil("an activity to start", () -> (next[0] = followIfStarted()) != null);
        return next[0];
    }

    /** Taps the view, then lets a user's moment pass (taps closer together are ignored). */
    public static void click(View view) {
        view.performClick();
        run(600);
    }

    /** Lays the list out and taps its item at this position. */
    public static void tapItem(androidx.recyclerview.widget.RecyclerView list, int position) {
        run(50);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Starts the next of the app's own activities it asked for, if it asked for one; system
     * screens (such as the permission prompt) are passed over.
     */
    public static Activity followIfStarted() {
        Intent next;
        while ((next = nextStarted()) != null) {
            if (next.getComponent() != null) {
                return start(next);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch((Class<Activity>) cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog in front, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts the view shows, top to bottom, one a line. */
    public static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if ((t == null || t.length() == 0) && view instanceof EditText) {
                t = ((EditText) view).getHint();
            }
            if (t != null && t.length() > 0) {
                sb.append(t).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** The shown view under root whose text is this, or null. */
    public static View withText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws the view into target/screenshots/<name>.png. */
    public static File screenshot(View view, String name) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
