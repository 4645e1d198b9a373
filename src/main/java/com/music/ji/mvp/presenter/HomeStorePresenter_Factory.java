/*
 * Builds HomeStorePresenter instances for dependency injection by holding one Provider for each
 * constructor argument and asking each for a value whenever a presenter is needed. create wraps
 * the five providers in a factory. get pulls the model, view, error handler, application and app
 * manager from them and hands them to newInstance, which calls the presenter constructor directly.
 * The factory keeps no presenter of its own, so each get call yields a new one.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeStoreContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeStorePresenter_Factory implements Factory<HomeStorePresenter> {
  /**
   * Providers are stored rather than values, so each get call resolves its dependencies at that
   * moment.
   */
  private final Provider<HomeStoreContract.Model> modelProvider;

  private final Provider<HomeStoreContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomeStorePresenter_Factory(Provider<HomeStoreContract.Model> modelProvider,
      Provider<HomeStoreContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public HomeStorePresenter get() {
    // Argument order must match the presenter constructor: model, view, handler, application, app
    // manager.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static HomeStorePresenter_Factory create(Provider<HomeStoreContract.Model> modelProvider,
      Provider<HomeStoreContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new HomeStorePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static HomeStorePresenter newInstance(HomeStoreContract.Model model,
      HomeStoreContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new HomeStorePresenter(model, rootView, handler, application, appManager);
  }
}
