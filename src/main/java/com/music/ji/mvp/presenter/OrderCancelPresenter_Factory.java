/*
 * Builds an OrderCancelPresenter for Dagger from five providers: the OrderCancelContract model and
 * view, an RxErrorHandler, the Application and an AppManager. The constructor and the static
 * create method only keep the providers, so no dependency is fetched while the factory is being
 * set up. Each get() call reads every provider once and forwards the values to newInstance, which
 * invokes the presenter constructor. That gives a new presenter per call. newInstance also serves
 * callers that already hold the five dependencies.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.OrderCancelContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderCancelPresenter_Factory implements Factory<OrderCancelPresenter> {
  private final Provider<OrderCancelContract.Model> modelProvider;

  private final Provider<OrderCancelContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public OrderCancelPresenter_Factory(
      Provider<OrderCancelContract.Model> modelProvider,
      Provider<OrderCancelContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderCancelPresenter get() {
    // Values are passed in the presenter constructor's order: model, view, error handler,
    // application, app manager.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static OrderCancelPresenter_Factory create(
      Provider<OrderCancelContract.Model> modelProvider,
      Provider<OrderCancelContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderCancelPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static OrderCancelPresenter newInstance(OrderCancelContract.Model model,
      OrderCancelContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new OrderCancelPresenter(model, rootView, handler, application, appManager);
  }
}
