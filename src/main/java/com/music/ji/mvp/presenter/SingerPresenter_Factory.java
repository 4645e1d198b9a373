/*
 * Builds SingerPresenter instances for injection through Dagger's Factory interface. It holds one
 * Provider per constructor argument, five in all. get() reads each provider when called and passes
 * the values in constructor order to newInstance. create() wraps providers in a factory, and
 * newInstance() builds a presenter from values already at hand.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SingerPresenter_Factory implements Factory<SingerPresenter> {
  private final Provider<SingerContract.Model> modelProvider;

  private final Provider<SingerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SingerPresenter_Factory(
      Provider<SingerContract.Model> modelProvider,
      Provider<SingerContract.View> rootViewProvider,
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
  public SingerPresenter get() {
    // Every call builds a new presenter and asks all five providers again, so each value is the
    // one a provider returns at that moment.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static SingerPresenter_Factory create(
      Provider<SingerContract.Model> modelProvider,
      Provider<SingerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers only, and nothing is read from them until get() runs.
    return new SingerPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static SingerPresenter newInstance(
      SingerContract.Model model,
      SingerContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    // The arguments follow the constructor's order: model, view, error handler, application, app
    // manager.
    return new SingerPresenter(model, rootView, handler, application, appManager);
  }
}
