/* Stand-in for Lelink cast SDK IEasyCastListener (com.hpplay.sdk.source.easycast), not served by Maven Central: only the members this project calls. */
package com.hpplay.sdk.source.easycast;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;

public interface IEasyCastListener {

    /** A device was picked; returns what to cast to it. */
    EasyCastBean onCast(LelinkServiceInfo info);

    void onCastStart(LelinkServiceInfo info, EasyCastBean bean);

    void onCastLoading(LelinkServiceInfo info, EasyCastBean bean);

    void onCastPause(LelinkServiceInfo info, EasyCastBean bean);

    void onCastStop(LelinkServiceInfo info, EasyCastBean bean);

    void onCastCompletion(LelinkServiceInfo info, EasyCastBean bean);

    void onCastError(LelinkServiceInfo info, EasyCastBean bean, int what, int extra);

    void onCastPositionUpdate(LelinkServiceInfo info, EasyCastBean bean, long duration, long position);

    /** The device picker was closed. */
    void onDismiss();
}
