/*
 * Supplies HomeCircleSquarePresenter objects to Dagger from five providers captured at
 * construction. Each get() reads all five providers and passes the values to newInstance in the
 * presenter constructor's order: model, view, error handler, application, app manager. create() is
 * the static way to wrap a set of providers, while newInstance() takes values that are already
 * resolved and touches no provider.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeCircleSquareContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCircleSquarePresenter_Factory implements Factory<HomeCircleSquarePresenter> {
  /**
   * Providers are kept instead of their values, so nothing is resolved until get() runs, and each
   * get() resolves them again.
   */
  private final Provider<HomeCircleSquareContract.Model> modelProvider;

  private final Provider<HomeCircleSquareContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomeCircleSquarePresenter_Factory(
      Provider<HomeCircleSquareContract.Model> modelProvider,
      Provider<HomeCircleSquareContract.View> rootViewProvider,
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
  public HomeCircleSquarePresenter get() {
    // Each call builds a new presenter and calls get() on every provider again; the factory keeps
    // no instance, so any sharing within a scope has to come from whatever wraps this factory.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static HomeCircleSquarePresenter_Factory create(
      Provider<HomeCircleSquareContract.Model> modelProvider,
      Provider<HomeCircleSquareContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeCircleSquarePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * The arguments go to the constructor in the same order they arrive here, so this order must
   * change whenever the presenter's constructor order does.
   */
  public static HomeCircleSquarePresenter newInstance(
      HomeCircleSquareContract.Model model,
      HomeCircleSquareContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new HomeCircleSquarePresenter(model, rootView, handler, application, appManager);
  }
}
