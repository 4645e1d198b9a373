/*
 * Builds SquareNewCDPresenter instances for Dagger from five Providers, one per constructor
 * argument. get() resolves all of them in constructor order and passes the values to newInstance,
 * which invokes the @Inject constructor. create() makes the factory from Providers, and
 * newInstance() makes a presenter from ready objects.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerCDContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SquareNewCDPresenter_Factory implements Factory<SquareNewCDPresenter> {
  /**
   * Stored as Providers, so the model and view are looked up anew each time get() runs.
   */
  private final Provider<SingerCDContract.Model> modelProvider;

  private final Provider<SingerCDContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SquareNewCDPresenter_Factory(
      Provider<SingerCDContract.Model> modelProvider,
      Provider<SingerCDContract.View> rootViewProvider,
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
  public SquareNewCDPresenter get() {
    // Returns a new presenter on every call; nothing is cached here.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static SquareNewCDPresenter_Factory create(
      Provider<SingerCDContract.Model> modelProvider,
      Provider<SingerCDContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Only forwards the five Providers to the constructor.
    return new SquareNewCDPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static SquareNewCDPresenter newInstance(SingerCDContract.Model model,
      SingerCDContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Arguments are forwarded unchanged; the presenter keeps the handler, application and app
    // manager and hands model and view to BasePresenter.
    return new SquareNewCDPresenter(model, rootView, handler, application, appManager);
  }
}
