/*
 * Provides SingerCDPresenter instances through Dagger's Factory contract. The factory holds a
 * Provider for each of the five constructor arguments. On get() it asks every provider for a
 * value, in parameter order, and passes the results to newInstance, which calls the constructor.
 * create builds a factory around given providers, and newInstance builds a presenter from values
 * the caller already has.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerCDContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SingerCDPresenter_Factory implements Factory<SingerCDPresenter> {

  /**
   * Typed by SingerCDContract, so the presenter gets the model and view it declares as generic
   * parameters.
   */
  private final Provider<SingerCDContract.Model> modelProvider;
  private final Provider<SingerCDContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;

  public SingerCDPresenter_Factory(Provider<SingerCDContract.Model> modelProvider, Provider<SingerCDContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {

    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SingerCDPresenter get(){
    // Every call runs the constructor again, so two calls yield two presenters.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static SingerCDPresenter_Factory create(
      Provider<SingerCDContract.Model> modelProvider,
      Provider<SingerCDContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new SingerCDPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Direct construction path with no provider lookups.
   */
  public static SingerCDPresenter newInstance(SingerCDContract.Model model, SingerCDContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new SingerCDPresenter(model, rootView, handler, application, appManager);
  }
}
