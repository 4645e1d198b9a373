/*
 * Supplies CircleDistancePresenter objects to Dagger. The factory keeps five providers and, on
 * each get(), resolves the model, view, error handler, application and app manager, passing them
 * to the presenter constructor in that order. create() builds the factory from providers.
 * newInstance() accepts values that are already resolved.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CircleDistanceContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CircleDistancePresenter_Factory implements Factory<CircleDistancePresenter> {
  private final Provider<CircleDistanceContract.Model> modelProvider;

  private final Provider<CircleDistanceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CircleDistancePresenter_Factory(
      Provider<CircleDistanceContract.Model> modelProvider,
      Provider<CircleDistanceContract.View> rootViewProvider,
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
  public CircleDistancePresenter get() {
    // The providers are asked again on every call and nothing is kept here, so whether presenters
    // share a model or view depends on each provider's scope.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static CircleDistancePresenter_Factory create(
      Provider<CircleDistanceContract.Model> modelProvider,
      Provider<CircleDistanceContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CircleDistancePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * The argument order must stay in step with the presenter's constructor; changing that
   * constructor means changing this method and get() together.
   */
  public static CircleDistancePresenter newInstance(CircleDistanceContract.Model model, CircleDistanceContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new CircleDistancePresenter(model, rootView, handler, application, appManager);
  }
}
