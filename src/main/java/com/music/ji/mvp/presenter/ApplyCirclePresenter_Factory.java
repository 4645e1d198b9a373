/*
 * Creates ApplyCirclePresenter objects for the Dagger graph and keeps one Provider for each of the
 * presenter's five constructor arguments. get pulls a value from every provider and passes them to
 * newInstance, which calls the constructor. create is the static way to build the factory from
 * those providers.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ApplyCircleContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyCirclePresenter_Factory implements Factory<ApplyCirclePresenter> {
  /**
   * Providers are stored in the same order as the presenter constructor's parameters, and none is
   * resolved until get runs.
   */
  private final Provider<ApplyCircleContract.Model> modelProvider;

  private final Provider<ApplyCircleContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ApplyCirclePresenter_Factory(
      Provider<ApplyCircleContract.Model> modelProvider,
      Provider<ApplyCircleContract.View> rootViewProvider,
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
  public ApplyCirclePresenter get() {
    // Each call asks every provider again and builds a new presenter; this factory caches nothing
    // itself.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Only wraps the providers, so nothing is resolved or constructed at this point.
   */
  public static ApplyCirclePresenter_Factory create(
      Provider<ApplyCircleContract.Model> modelProvider,
      Provider<ApplyCircleContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ApplyCirclePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold resolved arguments.
   */
  public static ApplyCirclePresenter newInstance(ApplyCircleContract.Model model, ApplyCircleContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new ApplyCirclePresenter(model, rootView, handler, application, appManager);
  }
}
