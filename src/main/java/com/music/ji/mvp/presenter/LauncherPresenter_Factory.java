/*
 * Makes LauncherPresenter instances for the injection graph by holding a provider for each of the
 * five constructor arguments. create stores them in a new factory. get draws one value from each
 * provider per call and hands them to newInstance, which calls the presenter constructor. Because
 * the factory keeps nothing between calls, each get returns a separate presenter. newInstance also
 * lets a caller build one from dependencies it already holds.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.LauncherContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LauncherPresenter_Factory implements Factory<LauncherPresenter> {
  /**
   * Providers are resolved inside get, not when the factory is built.
   */
  private final Provider<LauncherContract.Model> modelProvider;

  private final Provider<LauncherContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public LauncherPresenter_Factory(Provider<LauncherContract.Model> modelProvider,
      Provider<LauncherContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LauncherPresenter get() {
    // Values are passed in the constructor's parameter order: model, view, handler, application,
    // app manager.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static LauncherPresenter_Factory create(Provider<LauncherContract.Model> modelProvider,
      Provider<LauncherContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new LauncherPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static LauncherPresenter newInstance(LauncherContract.Model model,
      LauncherContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new LauncherPresenter(model, rootView, handler, application, appManager);
  }
}
