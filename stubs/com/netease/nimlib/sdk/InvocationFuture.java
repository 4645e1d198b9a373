/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), not served by Maven Central: only the members this project calls. */
package com.netease.nimlib.sdk;

/**
 * The pending result of a service call; the callback is called on the main looper.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
