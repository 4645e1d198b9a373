/* Stand-in for AMap location AMapLocationListener (com.amap.api.location), not served by Maven Central: only the members this project calls. */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
