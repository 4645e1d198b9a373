/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), not served by Maven Central: only the members this project calls. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
