package com.pelnemex.mirrorcast.screencast.mgr;

import com.pelnemex.mirrorcast.screencast.bean.CastStatusInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands a mirror request's outcome (MIRROR_SUCCESS, MIRROR_FAIL) to its observers. */
public class MirrorStatusDispatcher {
    private static final MirrorStatusDispatcher INSTANCE = new MirrorStatusDispatcher();
    private final List<MirrorStatusObserver> observers = new CopyOnWriteArrayList<>();

    public interface MirrorStatusObserver {
        void onDataChanged(String msgName, CastStatusInfo info);
    }

    public static MirrorStatusDispatcher getInstance() {
        return INSTANCE;
    }

    public void addObserver(MirrorStatusObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(MirrorStatusObserver observer) {
        observers.remove(observer);
    }

    public boolean hasObserver(MirrorStatusObserver observer) {
        return observers.contains(observer);
    }

    public void dispatch(String msgName, CastStatusInfo info) {
        for (MirrorStatusObserver observer : observers) {
            observer.onDataChanged(msgName, info);
        }
    }
}
