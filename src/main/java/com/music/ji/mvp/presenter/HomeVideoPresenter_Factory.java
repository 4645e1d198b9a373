/*
 * Creates HomeVideoPresenter objects for the injection graph from five providers, one for each
 * constructor parameter. create builds the factory from those providers. get asks every provider
 * for a fresh value and passes the five values to newInstance, which runs the presenter
 * constructor. newInstance can also be called on its own when the caller already holds the
 * dependencies. Nothing is cached here, so repeated get calls produce separate presenters.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeVideoContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeVideoPresenter_Factory implements Factory<HomeVideoPresenter> {
  /**
   * Each provider is queried once per get call, never at construction.
   */
  private final Provider<HomeVideoContract.Model> modelProvider;

  private final Provider<HomeVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomeVideoPresenter_Factory(Provider<HomeVideoContract.Model> modelProvider,
      Provider<HomeVideoContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public HomeVideoPresenter get() {
    // The values are fetched in constructor order: model, view, handler, application, app manager.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static HomeVideoPresenter_Factory create(
      Provider<HomeVideoContract.Model> modelProvider,
      Provider<HomeVideoContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new HomeVideoPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static HomeVideoPresenter newInstance(HomeVideoContract.Model model,
      HomeVideoContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new HomeVideoPresenter(model, rootView, handler, application, appManager);
  }
}
