/*
 * Builds SingerHomePresenter instances for injection through Dagger's Factory interface. It keeps
 * one Provider for each of the presenter's five constructor arguments. get() reads every provider
 * at call time and passes the values, in constructor order, to newInstance. create() wraps a ready
 * set of providers in a factory, and newInstance() builds a presenter straight from values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerHomeContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SingerHomePresenter_Factory implements Factory<SingerHomePresenter> {
  private final Provider<SingerHomeContract.Model> modelProvider;

  private final Provider<SingerHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SingerHomePresenter_Factory(
      Provider<SingerHomeContract.Model> modelProvider,
      Provider<SingerHomeContract.View> rootViewProvider,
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
  public SingerHomePresenter get() {
    // Every call constructs a new presenter and asks all five providers again, so each argument is
    // whatever its provider returns at that moment.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static SingerHomePresenter_Factory create(
      Provider<SingerHomeContract.Model> modelProvider,
      Provider<SingerHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // The providers are only stored here and nothing is read from them until get() runs.
    return new SingerHomePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static SingerHomePresenter newInstance(
      SingerHomeContract.Model model,
      SingerHomeContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    // The arguments follow the presenter constructor's order: model, view, error handler,
    // application, app manager.
    return new SingerHomePresenter(model, rootView, handler, application, appManager);
  }
}
