package com.pelnemex.dlnasender;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The host's context, set by DLNASender.init.
 */
public class ContextHolder {
    public Application mApplication;
    public WeakReference<Context> mContextRef;

    public Context getContext() {
        Context context = mContextRef != null ? mContextRef.get() : null;
        return context != null ? context : mApplication;
    }

    public static class Holder {
        public static final ContextHolder INSTANCE = new ContextHolder();
    }
}
