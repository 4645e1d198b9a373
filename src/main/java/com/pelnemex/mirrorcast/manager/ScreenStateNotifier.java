package com.pelnemex.mirrorcast.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells a running cast that a picture setting changed, so that it sets its encoder up again. */
public class ScreenStateNotifier {
    private static final ScreenStateNotifier INSTANCE = new ScreenStateNotifier();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onChanged();
    }

    public static ScreenStateNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    void notifyChanged() {
        for (Listener listener : listeners) {
            listener.onChanged();
        }
    }
}
