/*
 * Builds MessagePresenter instances from five providers, one for each constructor argument. The
 * constructor only stores the providers. Each get() asks every provider for a value, in the
 * constructor's order, and passes the values to newInstance, which calls the presenter constructor
 * directly. create is a static way to build the factory from the same providers.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.MessageContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
    private final Provider<MessageContract.Model> modelProvider;
    private final Provider<MessageContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public MessagePresenter_Factory(
            Provider<MessageContract.Model> modelProvider,
            Provider<MessageContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call asks all five providers again and builds a new presenter, so reuse of one instance
     * cannot come from this method.
     */
    @Override
    public MessagePresenter get() {
        return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(),
                applicationProvider.get(), appManagerProvider.get());
    }

    public static MessagePresenter_Factory create(
            Provider<MessageContract.Model> modelProvider,
            Provider<MessageContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new MessagePresenter_Factory(
                modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

    /**
     * Skips the providers, so callers that already hold all five dependencies can build a
     * presenter directly.
     */
    public static MessagePresenter newInstance(
            MessageContract.Model model, MessageContract.View rootView,
            RxErrorHandler handler,
            Application application,
            AppManager appManager) {
        return new MessagePresenter(
                model, rootView, handler, application, appManager);
    }
}
