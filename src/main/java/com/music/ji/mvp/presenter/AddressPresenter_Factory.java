/*
 * Builds AddressPresenter for Dagger. The factory holds a Provider per constructor argument. Each
 * get() resolves them all and constructs a new presenter through newInstance. create wraps
 * providers in a factory, and newInstance accepts values that are already resolved.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.AddressContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  /**
   * The providers are declared in the same order as the presenter constructor's parameters.
   */
  private final Provider<AddressContract.Model> modelProvider;

  private final Provider<AddressContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddressPresenter_Factory(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View> rootViewProvider,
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
  public AddressPresenter get() {
    // Every call produces a new presenter. Whether arguments are shared depends on each provider's
    // scoping.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Stores the providers only, without querying any of them yet.
   */
  public static AddressPresenter_Factory create(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddressPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static AddressPresenter newInstance(
      AddressContract.Model model,
      AddressContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    // Keep the order model, view, error handler, application, app manager to match the
    // constructor.
    return new AddressPresenter(
      model, rootView, handler, application, appManager);
  }
}
