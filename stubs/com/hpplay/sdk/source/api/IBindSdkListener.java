/* Stand-in for Lelink cast SDK IBindSdkListener (com.hpplay.sdk.source.api), not served by Maven Central: only the members this project calls. */
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {

    void onBindCallback(boolean success);
}
