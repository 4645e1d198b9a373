/*
 * Supplies HomeMusicSquarePresenter objects to Dagger. The five providers passed to the
 * constructor are resolved anew on each get(), and the values go to newInstance, which calls the
 * presenter constructor with model, view, error handler, application and app manager in that
 * order. create() wraps providers without resolving them, while newInstance suits callers that
 * already hold every value.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeMusicSquareContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeMusicSquarePresenter_Factory implements Factory<HomeMusicSquarePresenter> {
  /**
   * Storing providers rather than values defers every dependency lookup until get() and repeats it
   * on each call.
   */
  private final Provider<HomeMusicSquareContract.Model> modelProvider;

  private final Provider<HomeMusicSquareContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomeMusicSquarePresenter_Factory(
      Provider<HomeMusicSquareContract.Model> modelProvider,
      Provider<HomeMusicSquareContract.View> rootViewProvider,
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
  public HomeMusicSquarePresenter get() {
    // The factory keeps no instance, so each call returns a separate presenter built from newly
    // resolved dependencies.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static HomeMusicSquarePresenter_Factory create(
      Provider<HomeMusicSquareContract.Model> modelProvider,
      Provider<HomeMusicSquareContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeMusicSquarePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Arguments are passed in the order received, so this must match the presenter constructor's
   * parameter order.
   */
  public static HomeMusicSquarePresenter newInstance(
      HomeMusicSquareContract.Model model,
      HomeMusicSquareContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new HomeMusicSquarePresenter(model, rootView, handler, application, appManager);
  }
}
