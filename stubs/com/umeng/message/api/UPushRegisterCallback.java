/* Stand-in for Umeng push UPushRegisterCallback (com.umeng.message.api), not served by Maven Central: only the members this project calls. */
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
