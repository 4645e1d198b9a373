/*
 * Builds DriverModelPresenter objects for Dagger by holding one javax.inject Provider for each
 * constructor argument. The static create wraps five providers in a factory. get pulls a value
 * from each provider and passes them to newInstance, which calls the presenter constructor
 * directly. Nothing is cached here, so every get call yields a new presenter.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.DriverModelContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DriverModelPresenter_Factory implements Factory<DriverModelPresenter> {
  /**
   * The five providers are fixed at construction, and their order matches the presenter
   * constructor: model, root view, error handler, application, app manager.
   */
  private final Provider<DriverModelContract.Model> modelProvider;

  private final Provider<DriverModelContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public DriverModelPresenter_Factory(Provider<DriverModelContract.Model> modelProvider,
      Provider<DriverModelContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DriverModelPresenter get() {
    // Each provider is queried again on every call, in argument order, and whatever it returns
    // goes to the constructor as it is.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static DriverModelPresenter_Factory create(
      Provider<DriverModelContract.Model> modelProvider,
      Provider<DriverModelContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new DriverModelPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Static path for callers that already hold the five values and need no providers.
   */
  public static DriverModelPresenter newInstance(DriverModelContract.Model model,
      DriverModelContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new DriverModelPresenter(model, rootView, handler, application, appManager);
  }
}
