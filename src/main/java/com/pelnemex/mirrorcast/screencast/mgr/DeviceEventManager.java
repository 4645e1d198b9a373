package com.pelnemex.mirrorcast.screencast.mgr;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the web service's and receivers' events (DEVICE_UP, SERVER_STARTED, ...) to its observers. */
public class DeviceEventManager {
    private static final DeviceEventManager INSTANCE = new DeviceEventManager();
    private final List<WebStatusObserver<Object>> observers = new CopyOnWriteArrayList<>();

    public interface WebStatusObserver<T> {
        void onDataChanged(String msgName, T info);
    }

    public static DeviceEventManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(WebStatusObserver<Object> observer) {
        observers.add(observer);
    }

    public void removeObserver(WebStatusObserver<Object> observer) {
        observers.remove(observer);
    }

    public boolean hasObserver(WebStatusObserver<Object> observer) {
        return observers.contains(observer);
    }

    public void notifyDeviceEvent(String msgName, Object info) {
        for (WebStatusObserver<Object> observer : observers) {
            observer.onDataChanged(msgName, info);
        }
    }
}
