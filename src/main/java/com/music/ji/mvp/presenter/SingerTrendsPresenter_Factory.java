/*
 * Supplies SingerTrendsPresenter to Dagger by holding a provider for each of the five constructor
 * arguments. Every get asks each provider for a value in constructor order and hands the values to
 * newInstance, which returns a fresh presenter. create is the static way to wrap the providers.
 * newInstance skips providers entirely when the caller already has the dependencies.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerTrendsContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SingerTrendsPresenter_Factory implements Factory<SingerTrendsPresenter> {
  private final Provider<SingerTrendsContract.Model> modelProvider;

  private final Provider<SingerTrendsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SingerTrendsPresenter_Factory(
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

  /**
   * A new presenter comes back on every call. Any single-instance behaviour comes from the
   * component's scope, not from this method.
   */
  @Override
  public SingerTrendsPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Stores the providers without reading any of them, so dependencies are resolved only when get
   * is called.
   */
  public static SingerTrendsPresenter_Factory create(
      Provider<SingerTrendsContract.Model> modelProvider,
      Provider<SingerTrendsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SingerTrendsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Passes the five arguments straight to the presenter's constructor, so their order must match
   * it exactly.
   */
  public static SingerTrendsPresenter newInstance(
      SingerTrendsContract.Model model,
      SingerTrendsContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SingerTrendsPresenter(model, rootView, handler, application, appManager);
  }
}
