/*
 * Builds AddressListPresenter for Dagger. The factory stores one Provider per constructor
 * argument. get() resolves all five and constructs a new presenter through newInstance. create
 * builds the factory from providers, and newInstance accepts plain values instead.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.AddressListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressListPresenter_Factory implements Factory<AddressListPresenter> {
  /**
   * The provider fields follow the presenter constructor's parameter order.
   */
  private final Provider<AddressListContract.Model> modelProvider;

  private final Provider<AddressListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddressListPresenter_Factory(
      Provider<AddressListContract.Model> modelProvider,
      Provider<AddressListContract.View> rootViewProvider,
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
  public AddressListPresenter get() {
    // Each get() creates a separate presenter. Sharing of its arguments depends on each provider's
    // own scoping.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Just keeps the providers, and none is called before get().
   */
  public static AddressListPresenter_Factory create(
      Provider<AddressListContract.Model> modelProvider,
      Provider<AddressListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddressListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static AddressListPresenter newInstance(
      AddressListContract.Model model,
      AddressListContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    // The argument order must match the constructor: model, view, error handler, application, app
    // manager.
    return new AddressListPresenter(
      model, rootView, handler, application, appManager);
  }
}
