/*
 * Builds a MineMomentsPresenter for Dagger from five providers: the SingerTrendsContract model and
 * view, an RxErrorHandler, the Application and an AppManager. The constructor and the static
 * create method only store the providers, so nothing is resolved when the factory is made. Each
 * get() call asks every provider for a value and hands them to newInstance, which calls the
 * presenter constructor. A fresh presenter therefore comes from every get() unless some outer
 * provider caches the factory's result.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerTrendsContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineMomentsPresenter_Factory implements Factory<MineMomentsPresenter> {
  private final Provider<SingerTrendsContract.Model> modelProvider;

  private final Provider<SingerTrendsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MineMomentsPresenter_Factory(
      Provider<SingerTrendsContract.Model> modelProvider,
      Provider<SingerTrendsContract.View> rootViewProvider,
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
  public MineMomentsPresenter get() {
    // Providers are read in the presenter constructor's argument order: model, view, error
    // handler, application, app manager. Reordering these would only compile where the types line
    // up, so the order must follow the constructor.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static MineMomentsPresenter_Factory create(
      Provider<SingerTrendsContract.Model> modelProvider,
      Provider<SingerTrendsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new MineMomentsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the presenter directly, bypassing
   * the providers.
   */
  public static MineMomentsPresenter newInstance(SingerTrendsContract.Model model,
      SingerTrendsContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new MineMomentsPresenter(model, rootView, handler, application, appManager);
  }
}
