/*
 * Builds SubmitCirclePresenter instances for Dagger from five providers, one for each constructor
 * argument. get() asks every provider again on each call and passes the values to newInstance. The
 * factory caches nothing, so each get() returns a new presenter, and any reuse depends on whatever
 * holds this factory. create wraps a set of providers in a factory, and newInstance builds a
 * presenter from values that are already resolved.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SubmitCircleContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubmitCirclePresenter_Factory implements Factory<SubmitCirclePresenter> {
  /**
   * Each provider is stored as given and only resolved inside get().
   */
  private final Provider<SubmitCircleContract.Model> modelProvider;

  private final Provider<SubmitCircleContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SubmitCirclePresenter_Factory(
      Provider<SubmitCircleContract.Model> modelProvider,
      Provider<SubmitCircleContract.View> rootViewProvider,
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
  public SubmitCirclePresenter get() {
    // The argument order must match the presenter constructor: model, view, error handler,
    // application, app manager.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static SubmitCirclePresenter_Factory create(
      Provider<SubmitCircleContract.Model> modelProvider,
      Provider<SubmitCircleContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SubmitCirclePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * This bypasses the providers, for callers that already hold all five dependencies.
   */
  public static SubmitCirclePresenter newInstance(SubmitCircleContract.Model model, SubmitCircleContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new SubmitCirclePresenter(model, rootView, handler, application, appManager);
  }
}
