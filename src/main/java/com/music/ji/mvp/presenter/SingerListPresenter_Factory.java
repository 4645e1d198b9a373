/*
 * Builds SingerListPresenter instances for injection through Dagger's Factory interface. It stores
 * one Provider for each of the five constructor arguments. get() reads all of them when called and
 * forwards the values in constructor order to newInstance. create() wraps providers in a factory,
 * and newInstance() constructs a presenter directly from already-resolved values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SingerListPresenter_Factory implements Factory<SingerListPresenter> {
  private final Provider<SingerListContract.Model> modelProvider;

  private final Provider<SingerListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SingerListPresenter_Factory(
      Provider<SingerListContract.Model> modelProvider,
      Provider<SingerListContract.View> rootViewProvider,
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
  public SingerListPresenter get() {
    // Each call creates a new presenter and queries every provider again, so argument values
    // reflect the providers at call time.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static SingerListPresenter_Factory create(
      Provider<SingerListContract.Model> modelProvider,
      Provider<SingerListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers, and nothing is resolved until get() is called.
    return new SingerListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static SingerListPresenter newInstance(
      SingerListContract.Model model,
      SingerListContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    // The argument order must match the presenter constructor: model, view, error handler,
    // application, app manager.
    return new SingerListPresenter(model, rootView, handler, application, appManager);
  }
}
