/*
 * Builds StoreItemPresenter instances for Dagger from five providers held as final fields. get()
 * resolves the model, view, error handler, application and app manager at call time and passes
 * them to newInstance, which invokes the presenter constructor. create is the static way to obtain
 * a factory, and newInstance can be used directly when the values are already resolved.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.StoreItemContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StoreItemPresenter_Factory implements Factory<StoreItemPresenter> {
  private final Provider<StoreItemContract.Model> modelProvider;

  private final Provider<StoreItemContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps references only; no provider is called during construction.
   */
  public StoreItemPresenter_Factory(
      Provider<StoreItemContract.Model> modelProvider,
      Provider<StoreItemContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Produces a new presenter each time, with arguments fetched fresh from the providers at that
   * moment.
   */
  @Override
  public StoreItemPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static StoreItemPresenter_Factory create(
      Provider<StoreItemContract.Model> modelProvider,
      Provider<StoreItemContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new StoreItemPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * The argument order is model, view, error handler, application, app manager, matching the
   * presenter constructor one to one.
   */
  public static StoreItemPresenter newInstance(
      StoreItemContract.Model model,
      StoreItemContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new StoreItemPresenter(
        model, rootView, handler, application, appManager);
  }
}
