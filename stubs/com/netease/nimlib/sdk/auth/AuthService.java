/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), not served by Maven Central: only the members this project calls. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    /** Succeeds when account and token are both non-empty; fails with code 302 otherwise. */
    InvocationFuture<LoginInfo> login(LoginInfo info);
}
