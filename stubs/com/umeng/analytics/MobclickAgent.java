/* Stand-in for Umeng analytics MobclickAgent (com.umeng.analytics), not served by Maven Central: only the members this project calls. Collects and sends nothing. */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static volatile boolean catchUncaughtExceptions;
    private static volatile PageMode pageMode;

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
