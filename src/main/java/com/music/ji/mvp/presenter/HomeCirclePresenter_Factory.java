/*
 * Dagger factory that builds HomeCirclePresenter from five providers, one for each constructor
 * argument.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeCircleContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class HomeCirclePresenter_Factory implements Factory<HomeCirclePresenter> {
  private final Provider<HomeCircleContract.Model> modelProvider;

  private final Provider<HomeCircleContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public HomeCirclePresenter_Factory(
      Provider<HomeCircleContract.Model> modelProvider,
      Provider<HomeCircleContract.View> rootViewProvider,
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
   * Pulls a fresh value from every provider and builds a new presenter on each call. Nothing is
   * cached in this class.
   */
  @Override
  public HomeCirclePresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static HomeCirclePresenter_Factory create(
      Provider<HomeCircleContract.Model> modelProvider,
      Provider<HomeCircleContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeCirclePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Builds a presenter from values already at hand, without providers, in the constructor's order:
   * model, view, handler, application, app manager.
   */
  public static HomeCirclePresenter newInstance(
      HomeCircleContract.Model model,
      HomeCircleContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new HomeCirclePresenter(model, rootView, handler, application, appManager);
  }
}
