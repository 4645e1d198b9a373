/* Stand-in for AMap location AMapLocationClient (com.amap.api.location), not served by Maven Central: only the members this project calls. Contacts no server: the device position comes from setPosition or the system properties amap.lat / amap.lng. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** Error code reported when the device has no position fix. */
    private static final int ERROR_NO_FIX = 13;
    private static final int LOCATION_TYPE_NONE = 0;
    private static final int LOCATION_TYPE_GPS = 1;

    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private static double[] position;
    private static float positionAccuracy;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private volatile AMapLocationListener listener;

    /** The privacy policy mentions the location SDK (isContains) and was shown to the user (isShow). */
    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    /** The user agreed (or not) to the privacy policy. */
    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Sets the device position reported from now on (for tests). */
    public static synchronized void setPosition(double latitude, double longitude, float accuracy) {
        position = new double[]{latitude, longitude};
        positionAccuracy = accuracy;
    }

    /** Drops a position set by setPosition; the system properties apply again. */
    public static synchronized void clearPosition() {
        position = null;
    }

    /** Throws, like the real SDK, unless the privacy policy was shown and agreed to. */
    public AMapLocationClient(Context context) throws Exception {
        synchronized (AMapLocationClient.class) {
            if (!privacyContains || !privacyShown || !privacyAgreed) {
                throw new Exception("AMap location: privacy policy not shown or not agreed");
            }
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports one reading to the listener on the main looper. */
    public void startLocation() {
        mainHandler.removeCallbacks(report);
        mainHandler.post(report);
    }

    /** Drops a reading not yet delivered. */
    public void stopLocation() {
        mainHandler.removeCallbacks(report);
    }

    private void report() {
        AMapLocationListener l = listener;
        if (l != null) l.onLocationChanged(read());
    }

    private static synchronized AMapLocation read() {
        if (position != null) {
            return new AMapLocation(0, LOCATION_TYPE_GPS, position[0], position[1], positionAccuracy);
        }
        try {
            String lat = System.getProperty("amap.lat");
            String lng = System.getProperty("amap.lng");
            if (lat != null && lng != null) {
                return new AMapLocation(0, LOCATION_TYPE_GPS, Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()), 0f);
            }
        } catch (NumberFormatException ignored) {
            // An unreadable property counts as no fix.
        }
        return new AMapLocation(ERROR_NO_FIX, LOCATION_TYPE_NONE, 0, 0, 0f);
    }
}
