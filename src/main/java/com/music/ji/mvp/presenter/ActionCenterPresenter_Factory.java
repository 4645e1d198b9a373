/*
 * Builds ActionCenterPresenter for Dagger. The factory keeps one Provider per constructor
 * argument. Each get() pulls a value from every provider and constructs the presenter through
 * newInstance. create wraps a set of providers in a factory, and newInstance builds a presenter
 * straight from ready values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ActionCenterContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActionCenterPresenter_Factory implements Factory<ActionCenterPresenter> {
  /**
   * There is one provider per presenter constructor parameter, declared in the same order as those
   * parameters.
   */
  private final Provider<ActionCenterContract.Model> modelProvider;

  private final Provider<ActionCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ActionCenterPresenter_Factory(
      Provider<ActionCenterContract.Model> modelProvider,
      Provider<ActionCenterContract.View> rootViewProvider,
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
  public ActionCenterPresenter get() {
    // Each call constructs a new presenter. Whether its arguments are shared instances depends
    // only on how each provider is scoped.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * A static entry point that stores the providers without calling any of them yet.
   */
  public static ActionCenterPresenter_Factory create(
      Provider<ActionCenterContract.Model> modelProvider,
      Provider<ActionCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ActionCenterPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static ActionCenterPresenter newInstance(
      ActionCenterContract.Model model,
      ActionCenterContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    // The argument order must match the presenter constructor: model, view, error handler,
    // application, app manager.
    return new ActionCenterPresenter(
      model, rootView, handler, application, appManager);
  }
}
