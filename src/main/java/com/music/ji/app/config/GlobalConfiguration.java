package com.music.ji.app.config;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lannovio.lib.di.module.AppModule;
import com.lannovio.lib.integration.ConfigModule;
import com.music.ji.mvp.model.api.Api;
import com.music.ji.util.AppUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's settings for the base library, named in the manifest: the server address (the
 * system property "api.base.url", else Api.APP_REQUEST_URL), the login cookie, the error toasts
 * and the activity log.
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, AppModule.Builder builder) {
        builder.baseUrl(System.getProperty("api.base.url", Api.APP_REQUEST_URL))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .addInterceptor(chain -> {
                    // The cookie the server set at login goes with every later request.
                    Request request = chain.request();
                    String cookie = AppUtils.getCookie();
                    if (!TextUtils.isEmpty(cookie)) {
                        request = request.newBuilder().header("Cookie", cookie).build();
                    }
                    Response response = chain.proceed(request);
                    List<String> setCookies = response.headers("Set-Cookie");
                    if (!setCookies.isEmpty()) {
                        Map<String, String> pairs = new LinkedHashMap<>();
                        String stored = AppUtils.getCookie();
                        if (!TextUtils.isEmpty(stored)) {
                            for (String pair : stored.split(";")) {
                                putCookie(pairs, pair);
                            }
                        }
                        for (String setCookie : setCookies) {
                            putCookie(pairs, setCookie.split(";", 2)[0]);
                        }
                        AppUtils.setCookie(TextUtils.join("; ", pairs.values()));
                    }
                    return response;
                });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    private static void putCookie(Map<String, String> pairs, String pair) {
        pair = pair.trim();
        if (pair.isEmpty()) {
            return;
        }
        int eq = pair.indexOf('=');
        pairs.put(eq < 0 ? pair : pair.substring(0, eq).trim(), pair);
    }
}
