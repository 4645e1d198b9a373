/*
 * Dagger Factory that builds ForgetOrRegisterPresenter from five providers, one per constructor
 * parameter. The instance path stores the providers and resolves them on every get(). The static
 * create and newInstance methods give the same result, before resolving the providers and after
 * it. Provider order here and argument order in newInstance must match the presenter constructor.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ForgetOrRegisterContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetOrRegisterPresenter_Factory implements Factory<ForgetOrRegisterPresenter> {
  /**
   * Each provider is kept rather than its value, so nothing is resolved until get() runs.
   */
  private final Provider<ForgetOrRegisterContract.Model> modelProvider;

  private final Provider<ForgetOrRegisterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ForgetOrRegisterPresenter_Factory(Provider<ForgetOrRegisterContract.Model> modelProvider,
      Provider<ForgetOrRegisterContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ForgetOrRegisterPresenter get() {
    // Every call resolves all five providers once and returns a new presenter. The factory itself
    // caches nothing, so any sharing within a fragment has to come from whatever wraps it.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static ForgetOrRegisterPresenter_Factory create(Provider<ForgetOrRegisterContract.Model> modelProvider,
      Provider<ForgetOrRegisterContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // Wraps the constructor, letting callers build the factory through a static method.
    return new ForgetOrRegisterPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static ForgetOrRegisterPresenter newInstance(ForgetOrRegisterContract.Model model,
      ForgetOrRegisterContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Builds the presenter from values already resolved, so code that holds the five objects can
    // skip the providers.
    return new ForgetOrRegisterPresenter(model, rootView, handler, application, appManager);
  }
}
