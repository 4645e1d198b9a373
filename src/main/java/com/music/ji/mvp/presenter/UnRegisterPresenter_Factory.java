/*
 * Builds UnRegisterPresenter instances for Dagger from five providers, one per constructor
 * parameter. Every get() call resolves all five providers again and builds a fresh presenter
 * through newInstance, and the factory keeps no instance of its own. create is the static way to
 * wrap providers, and newInstance constructs a presenter directly from values that are already
 * resolved.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.UnRegisterContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UnRegisterPresenter_Factory implements Factory<UnRegisterPresenter> {
  /**
   * None of the providers is called until get() runs, so building the factory does not create any
   * dependency.
   */
  private final Provider<UnRegisterContract.Model> modelProvider;

  private final Provider<UnRegisterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public UnRegisterPresenter_Factory(
      Provider<UnRegisterContract.Model> modelProvider,
      Provider<UnRegisterContract.View> rootViewProvider,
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
  public UnRegisterPresenter get() {
    // The values are passed in constructor order: model, view, error handler, application, app
    // manager.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static UnRegisterPresenter_Factory create(
      Provider<UnRegisterContract.Model> modelProvider,
      Provider<UnRegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new UnRegisterPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * This skips the providers, so the caller must supply all five values itself.
   */
  public static UnRegisterPresenter newInstance(UnRegisterContract.Model model, UnRegisterContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new UnRegisterPresenter(model, rootView, handler, application, appManager);
  }
}
