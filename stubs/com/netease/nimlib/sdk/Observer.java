/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), not served by Maven Central: only the members this project calls. */
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
