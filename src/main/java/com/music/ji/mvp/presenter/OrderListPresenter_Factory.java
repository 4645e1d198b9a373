/*
 * Dagger factory for OrderListPresenter. It keeps one provider per constructor argument; on each
 * get it asks every provider for a value and passes the values in constructor order to
 * newInstance.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.OrderListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("JavadocReference")
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
    /**
     * The providers are stored unread until get, so values are looked up for each presenter built,
     * not when the factory is made.
     */
    private final Provider<OrderListContract.Model> modelProvider;

    private final Provider<OrderListContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public OrderListPresenter_Factory(Provider<OrderListContract.Model> modelProvider, Provider<OrderListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call builds a new presenter. Whether the model, view and other arguments are shared
     * between calls depends on the providers.
     */
    @Override
    public OrderListPresenter get() {
        return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry that wraps the five providers without resolving any of them.
     */
    public static OrderListPresenter_Factory create(Provider<OrderListContract.Model> modelProvider, Provider<OrderListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new OrderListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

    /**
     * Proxies {@link OrderListPresenter#OrderListPresenter}
     */
    public static OrderListPresenter newInstance(OrderListContract.Model model, OrderListContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        // Passes the arguments straight to the injected constructor, in the same order.
        return new OrderListPresenter(model, rootView, handler, application, appManager);
    }
}
