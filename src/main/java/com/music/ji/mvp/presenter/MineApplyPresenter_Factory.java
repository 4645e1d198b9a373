/*
 * Builds MineApplyPresenter from five providers that match its constructor parameters. The
 * constructor only stores the providers. get() reads each one when it is called and passes the
 * values to newInstance, which calls the constructor with the arguments in the same order. create
 * is a static way to get a factory from the same inputs.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.MineApplyContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineApplyPresenter_Factory implements Factory<MineApplyPresenter> {
    private final Provider<MineApplyContract.Model> modelProvider;
    private final Provider<MineApplyContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public MineApplyPresenter_Factory(
            Provider<MineApplyContract.Model> modelProvider,
            Provider<MineApplyContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Every call builds a new presenter from values freshly requested from the providers, so the
     * factory holds no presenter itself.
     */
    @Override
    public MineApplyPresenter get() {
        return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(),
                applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Gives the same result as calling the constructor; it does not check or wrap the providers.
     */
    public static MineApplyPresenter_Factory create(
            Provider<MineApplyContract.Model> modelProvider,
            Provider<MineApplyContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new MineApplyPresenter_Factory(
                modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

    /**
     * Lets code that already holds the model, view, handler, application and manager build a
     * presenter without any providers.
     */
    public static MineApplyPresenter newInstance(
            MineApplyContract.Model model, MineApplyContract.View rootView,
            RxErrorHandler handler,
            Application application,
            AppManager appManager) {
        return new MineApplyPresenter(
                model, rootView, handler, application, appManager);
    }
}
