/*
 * Supplies SquareElitePresenter instances to Dagger. It keeps one Provider per constructor
 * argument, and get() asks each Provider for a value and passes the values to newInstance, which
 * calls the @Inject constructor. create() and newInstance() are static entry points: the first
 * builds the factory from Providers, the second builds a presenter directly from ready objects.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SquareEliteContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SquareElitePresenter_Factory implements Factory<SquareElitePresenter> {
  /**
   * Providers are held rather than values, so dependencies are resolved again on every get() call.
   */
  private final Provider<SquareEliteContract.Model> modelProvider;

  private final Provider<SquareEliteContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SquareElitePresenter_Factory(
      Provider<SquareEliteContract.Model> modelProvider,
      Provider<SquareEliteContract.View> rootViewProvider,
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
  public SquareElitePresenter get() {
    // Each call returns a new presenter, and the Providers are queried in constructor order:
    // model, view, error handler, application, app manager.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static SquareElitePresenter_Factory create(
      Provider<SquareEliteContract.Model> modelProvider,
      Provider<SquareEliteContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SquareElitePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static SquareElitePresenter newInstance(SquareEliteContract.Model model,
      SquareEliteContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Uses the same argument order as the @Inject constructor, which stores the handler,
    // application and app manager and passes model and view to BasePresenter.
    return new SquareElitePresenter(model, rootView, handler, application, appManager);
  }
}
