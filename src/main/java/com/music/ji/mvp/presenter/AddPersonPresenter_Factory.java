/*
 * Builds AddPersonPresenter for Dagger. The factory holds a Provider for each constructor
 * argument. get() asks every provider for a value and constructs a new presenter through
 * newInstance. create wraps providers in a factory, and newInstance takes already-resolved values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.AddPersonContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddPersonPresenter_Factory implements Factory<AddPersonPresenter> {
  /**
   * The providers mirror the presenter constructor's parameters in order.
   */
  private final Provider<AddPersonContract.Model> modelProvider;

  private final Provider<AddPersonContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddPersonPresenter_Factory(
      Provider<AddPersonContract.Model> modelProvider,
      Provider<AddPersonContract.View> rootViewProvider,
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
  public AddPersonPresenter get() {
    // Every call yields a new presenter. The providers' own scoping decides whether the arguments
    // are shared.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers, and none is queried until get().
   */
  public static AddPersonPresenter_Factory create(
      Provider<AddPersonContract.Model> modelProvider,
      Provider<AddPersonContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddPersonPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static AddPersonPresenter newInstance(
      AddPersonContract.Model model,
      AddPersonContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    // The arguments must stay in constructor order: model, view, error handler, application, app
    // manager.
    return new AddPersonPresenter(
      model, rootView, handler, application, appManager);
  }
}
