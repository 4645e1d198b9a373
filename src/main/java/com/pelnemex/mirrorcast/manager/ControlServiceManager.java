package com.pelnemex.mirrorcast.manager;

import android.accessibilityservice.AccessibilityService;

/** The host's accessibility service, through which a receiver controls the phone. */
public class ControlServiceManager {
    private static final ControlServiceManager INSTANCE = new ControlServiceManager();
    private AccessibilityService service;

    public static ControlServiceManager getInstance() {
        return INSTANCE;
    }

    public void register(AccessibilityService service) {
        this.service = service;
    }

    public void unregister(AccessibilityService service) {
        if (this.service == service) {
            this.service = null;
        }
    }

    public boolean isRunning() {
        return service != null;
    }

    /** Performs a global action (back, home, recents) when control is enabled and a service is registered. */
    public boolean performGlobalAction(int action) {
        return service != null && CastManager.getInstance().isControlEnabled() && service.performGlobalAction(action);
    }
}
