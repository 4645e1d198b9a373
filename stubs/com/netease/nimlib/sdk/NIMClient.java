/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), not served by Maven Central: only the members this project calls. */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.misc.DirCacheFileType;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A local IM client that contacts nothing. It keeps the login state (a login with a non-empty
 * account and token succeeds, and online-status observers hear each change) and the recent
 * contacts: the conversations the kit opened. No messages or profiles ever arrive.
 */
public class NIMClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Client CLIENT = new Client();

    /** With login info the client logs in with it at once; otherwise it stays logged out. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            CLIENT.login(info);
        }
    }

    /** The kit opened a conversation with account: it heads the recent contacts. */
    public static void openConversation(String account) {
        CLIENT.recents.removeIf(c -> c.getContactId().equals(account));
        long time = System.currentTimeMillis();
        CLIENT.recents.add(0, new RecentContact() {
            @Override
            public String getContactId() {
                return account;
            }

            @Override
            public String getContent() {
                return "";
            }

            @Override
            public long getTime() {
                return time;
            }

            @Override
            public int getUnreadCount() {
                return 0;
            }
        });
    }

    /** Returns the service for AuthService, AuthServiceObserver, MsgService, UserService or MiscService. */
    public static <T> T getService(Class<T> service) {
        return service.cast(CLIENT);
    }

    private static final class Client implements AuthService, AuthServiceObserver, MsgService, UserService, MiscService {
        private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
        private StatusCode status = StatusCode.UNLOGIN;
        private final List<RecentContact> recents = new ArrayList<>();

        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            boolean ok = info != null && !isEmpty(info.getAccount()) && !isEmpty(info.getToken());
            return new Call<>(() -> setStatus(ok ? StatusCode.LOGINED : StatusCode.PWD_ERROR), ok ? info : null, ok ? 200 : 302);
        }

        private void setStatus(StatusCode code) {
            if (code == status) {
                return;
            }
            status = code;
            for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
                observer.onEvent(code);
            }
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) {
                statusObservers.add(observer);
            } else {
                statusObservers.remove(observer);
            }
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            return new Call<>(null, new ArrayList<>(recents), 200);
        }

        @Override
        public void deleteRecentContact(RecentContact contact) {
            recents.remove(contact);
        }

        @Override
        public NimUserInfo getUserInfo(String account) {
            return null;
        }

        @Override
        public InvocationFuture<Void> clearDirCache(List<DirCacheFileType> types, long startTime, long endTime) {
            return new Call<>(null, null, 200);
        }

        private static boolean isEmpty(String s) {
            return s == null || s.isEmpty();
        }
    }

    /**
     * Runs its action, then reports its outcome to the callback, on a later turn of the main
     * looper, so a callback set right after the call is in place.
     */
    private static final class Call<T> implements InvocationFuture<T> {
        private RequestCallback<T> callback;

        Call(Runnable action, T result, int code) {
            MAIN.post(() -> {
                if (action != null) {
                    action.run();
                }
                if (callback == null) {
                    return;
                }
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            });
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
        }
    }
}
