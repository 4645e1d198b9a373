package com.pelnemex.mirrorcast.util;

import android.os.Handler;

/** The main-thread handler of the running ListenerService. */
public class HandlerUtil {
    private static Handler handler;

    public static void setHandler(Handler handler) {
        HandlerUtil.handler = handler;
    }
}
