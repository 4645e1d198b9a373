/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), not served by Maven Central: only the members this project calls. */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Holds the kit's current account. There are no chat screens here.
 */
public class NimUIKit {
    private static String account;
    private static String session;

    /** Nothing to set up: the kit has no screens or caches here. */
    public static void init(Context context) {
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    /** The account set or logged in last; null if none. */
    public static String getAccount() {
        return account;
    }

    /** Logs in through AuthService; on success the login's account becomes the kit's account. */
    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                account = result.getAccount();
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    /** Opens a one-to-one chat with the account; there is no chat screen, so it only becomes the open session. */
    public static void startP2PSession(Context context, String account) {
        session = account;
    }

    /** The account of the one-to-one chat opened last, for the host to read; null if none. */
    public static String getSession() {
        return session;
    }
}
