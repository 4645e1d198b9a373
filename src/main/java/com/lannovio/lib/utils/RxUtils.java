package com.lannovio.lib.utils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lannovio.lib.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.CompletableSubject;

/**
 * 使用RxLifecycle,使Disposable和Activity一起销毁
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * Ends the stream when the view (an activity, or a fragment's view while it has one) is
     * destroyed. A view without a lifecycle leaves the stream as it is.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            return upstream -> upstream;
        }
        CompletableSubject destroyed = CompletableSubject.create();
        LifecycleOwner owner = (LifecycleOwner) view;
        if (view instanceof Fragment && ((Fragment) view).getView() != null) {
            owner = ((Fragment) view).getViewLifecycleOwner();
        }
        Lifecycle lifecycle = owner.getLifecycle();
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                destroyed.onComplete();
                return;
            }
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroyed.onComplete();
                }
            });
        });
        return upstream -> upstream.takeUntil(destroyed.toObservable());
    }
}
