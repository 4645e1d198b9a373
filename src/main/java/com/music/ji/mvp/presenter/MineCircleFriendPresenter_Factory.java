/*
 * Supplies MineCircleFriendPresenter instances from five providers, one for each constructor
 * argument. The providers are only stored when the factory is built. get() takes a value from each
 * provider and passes the values to newInstance, which calls the presenter constructor in the same
 * order. create is a static shortcut to a factory over the same providers.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.MineCircleFriendContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineCircleFriendPresenter_Factory implements Factory<MineCircleFriendPresenter> {
    private final Provider<MineCircleFriendContract.Model> modelProvider;
    private final Provider<MineCircleFriendContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public MineCircleFriendPresenter_Factory(
            Provider<MineCircleFriendContract.Model> modelProvider,
            Provider<MineCircleFriendContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Every call takes new values from all five providers and returns a new presenter; the factory
     * caches nothing.
     */
    @Override
    public MineCircleFriendPresenter get() {
        return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(),
                applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Gives the same result as the constructor, with no checks on the providers.
     */
    public static MineCircleFriendPresenter_Factory create(
            Provider<MineCircleFriendContract.Model> modelProvider,
            Provider<MineCircleFriendContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new MineCircleFriendPresenter_Factory(
                modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

    /**
     * Builds a presenter directly from dependencies the caller already holds, without any
     * provider.
     */
    public static MineCircleFriendPresenter newInstance(
            MineCircleFriendContract.Model model, MineCircleFriendContract.View rootView,
            RxErrorHandler handler,
            Application application,
            AppManager appManager) {
        return new MineCircleFriendPresenter(
                model, rootView, handler, application, appManager);
    }
}
