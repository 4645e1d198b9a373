/*
 * Builds CircleInfoPresenter instances for dependency injection from providers of its model, view,
 * RxErrorHandler, Application and AppManager. create stores the providers in a factory, get
 * resolves them on each call, and newInstance passes the resolved values straight to the presenter
 * constructor.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CircleInfoContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CircleInfoPresenter_Factory implements Factory<CircleInfoPresenter> {
  private final Provider<CircleInfoContract.Model> modelProvider;

  private final Provider<CircleInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CircleInfoPresenter_Factory(Provider<CircleInfoContract.Model> modelProvider,
      Provider<CircleInfoContract.View> rootViewProvider,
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
   * Each call resolves all five providers again and constructs a new presenter; reuse depends
   * entirely on how the providers are scoped.
   */
  @Override
  public CircleInfoPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static CircleInfoPresenter_Factory create(
      Provider<CircleInfoContract.Model> modelProvider,
      Provider<CircleInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CircleInfoPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, without going through the
   * providers.
   */
  public static CircleInfoPresenter newInstance(CircleInfoContract.Model model,
      CircleInfoContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new CircleInfoPresenter(model, rootView, handler, application, appManager);
  }
}
