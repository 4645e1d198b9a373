package com.lannovio.lib.mvp;

import org.simple.eventbus.EventBus;

/**
 * Holds the model and the view of one screen. Presenters that return true from useEventBus are
 * registered here and unregister themselves in their onDestroy.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 如果要使用eventbus请将此方法返回true
     */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}
