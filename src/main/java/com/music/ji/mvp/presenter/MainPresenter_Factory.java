/*
 * Builds MainPresenter objects for Dagger's Factory interface from providers of the main contract
 * model and view, an RxErrorHandler, the Application and an AppManager. get() reads one value from
 * each provider and forwards them to newInstance, which calls the presenter constructor. The
 * static create only wraps a set of providers, and newInstance constructs a presenter directly
 * from values the caller already holds.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.MainContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MainPresenter_Factory(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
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
  public MainPresenter get() {
    // Each call queries all five providers again and returns a new MainPresenter; sharing of the
    // model or view between calls depends only on the providers' scoping.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Arguments are passed to the constructor unchanged and in the same order.
   */
  public static MainPresenter newInstance(
      MainContract.Model model,
      MainContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new MainPresenter(model, rootView, handler, application, appManager);
  }
}
