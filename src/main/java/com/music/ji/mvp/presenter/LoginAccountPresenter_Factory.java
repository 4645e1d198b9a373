/*
 * Builds LoginAccountPresenter instances for the dependency graph. The factory holds one Provider
 * per constructor argument and asks each for a value only when get is called. It then constructs
 * the presenter through the same static newInstance that other code can call directly with ready
 * values. Any caching or scoping of the result is up to the caller, not this factory.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.LoginAccountContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The Provider fields match the presenter constructor's parameters one for one and in order.
 */
public final class LoginAccountPresenter_Factory implements Factory<LoginAccountPresenter> {
  private final Provider<LoginAccountContract.Model> modelProvider;

  private final Provider<LoginAccountContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginAccountPresenter_Factory(
      Provider<LoginAccountContract.Model> modelProvider,
      Provider<LoginAccountContract.View> rootViewProvider,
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
   * Each call pulls fresh values from all five providers and returns a new presenter; nothing is
   * cached here.
   */
  @Override
  public LoginAccountPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no provider is called until get.
   */
  public static LoginAccountPresenter_Factory create(
      Provider<LoginAccountContract.Model> modelProvider,
      Provider<LoginAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginAccountPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Argument order must match the presenter constructor exactly: model, view, error handler,
   * application, app manager.
   */
  public static LoginAccountPresenter newInstance(
      LoginAccountContract.Model model,
      LoginAccountContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new LoginAccountPresenter(model, rootView, handler, application, appManager);
  }
}
