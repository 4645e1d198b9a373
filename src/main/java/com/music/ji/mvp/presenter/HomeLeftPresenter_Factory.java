/*
 * Supplies HomeLeftPresenter objects to Dagger. The constructor stores five providers, get()
 * resolves all of them on each call, and newInstance hands the values to the presenter constructor
 * in the order model, view, error handler, application, app manager. Callers that already hold the
 * values can call newInstance directly, and create() only wraps providers without resolving them.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeLeftContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeLeftPresenter_Factory implements Factory<HomeLeftPresenter> {
  /**
   * Only providers are stored, so resolving each dependency is deferred to get() and repeated on
   * every call.
   */
  private final Provider<HomeLeftContract.Model> modelProvider;

  private final Provider<HomeLeftContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomeLeftPresenter_Factory(
      Provider<HomeLeftContract.Model> modelProvider,
      Provider<HomeLeftContract.View> rootViewProvider,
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
  public HomeLeftPresenter get() {
    // No instance is cached, so two calls give two separate presenters, each with freshly resolved
    // dependencies.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static HomeLeftPresenter_Factory create(
      Provider<HomeLeftContract.Model> modelProvider,
      Provider<HomeLeftContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeLeftPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Arguments reach the constructor in the order received, and this must track the presenter
   * constructor's parameter order.
   */
  public static HomeLeftPresenter newInstance(
      HomeLeftContract.Model model,
      HomeLeftContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new HomeLeftPresenter(model, rootView, handler, application, appManager);
  }
}
