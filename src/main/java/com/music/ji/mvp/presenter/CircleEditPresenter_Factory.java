/*
 * Builds CircleEditPresenter instances for dependency injection by pulling the model, view,
 * RxErrorHandler, Application and AppManager from five providers and passing them to the
 * presenter's constructor. create wraps a set of providers in a factory, get resolves them, and
 * newInstance does the construction.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CircleEditContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CircleEditPresenter_Factory implements Factory<CircleEditPresenter> {
  private final Provider<CircleEditContract.Model> modelProvider;

  private final Provider<CircleEditContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CircleEditPresenter_Factory(Provider<CircleEditContract.Model> modelProvider,
      Provider<CircleEditContract.View> rootViewProvider,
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
   * Each call asks every provider for a value again and returns a new presenter, so any sharing of
   * instances depends on the providers' own scoping.
   */
  @Override
  public CircleEditPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static CircleEditPresenter_Factory create(
      Provider<CircleEditContract.Model> modelProvider,
      Provider<CircleEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CircleEditPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Builds the presenter directly from values that have already been resolved, so callers with the
   * dependencies in hand skip the Provider indirection.
   */
  public static CircleEditPresenter newInstance(CircleEditContract.Model model,
      CircleEditContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new CircleEditPresenter(model, rootView, handler, application, appManager);
  }
}
