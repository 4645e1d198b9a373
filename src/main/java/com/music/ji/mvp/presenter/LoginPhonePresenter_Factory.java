/*
 * Builds LoginPhonePresenter instances for the dependency graph. The factory keeps one Provider
 * per constructor argument and asks each of them only when get is called. It then constructs the
 * presenter through the static newInstance, which also accepts ready values directly. Any caching
 * or scoping of the instance is left to whoever holds the factory.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.LoginPhoneContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each provider field corresponds to one presenter constructor parameter, in the same order.
 */
public final class LoginPhonePresenter_Factory implements Factory<LoginPhonePresenter> {
  private final Provider<LoginPhoneContract.Model> modelProvider;

  private final Provider<LoginPhoneContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginPhonePresenter_Factory(
      Provider<LoginPhoneContract.Model> modelProvider,
      Provider<LoginPhoneContract.View> rootViewProvider,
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
   * Every call asks all five providers again and builds a new presenter, so repeated calls never
   * share an instance through this factory.
   */
  @Override
  public LoginPhonePresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers; none is invoked until get.
   */
  public static LoginPhonePresenter_Factory create(
      Provider<LoginPhoneContract.Model> modelProvider,
      Provider<LoginPhoneContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPhonePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Parameters are passed straight through in constructor order: model, view, error handler,
   * application, app manager.
   */
  public static LoginPhonePresenter newInstance(
      LoginPhoneContract.Model model,
      LoginPhoneContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new LoginPhonePresenter(model, rootView, handler, application, appManager);
  }
}
