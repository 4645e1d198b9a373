/*
 * Supplies SquareSortPresenter objects to Dagger. Five Provider fields mirror the presenter
 * constructor. get() resolves every provider at call time and forwards the values, in constructor
 * order, to newInstance, which calls the constructor. create builds the factory from providers,
 * and newInstance lets code with already-resolved values build a presenter directly.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SquareSortContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SquareSortPresenter_Factory implements Factory<SquareSortPresenter> {
  private final Provider<SquareSortContract.Model> modelProvider;

  private final Provider<SquareSortContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public SquareSortPresenter_Factory(
      Provider<SquareSortContract.Model> modelProvider,
      Provider<SquareSortContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call builds a separate presenter; whether its arguments are shared is up to the
   * providers.
   */
  @Override
  public SquareSortPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static creation point that wraps the given providers in a new factory.
   */
  public static SquareSortPresenter_Factory create(
      Provider<SquareSortContract.Model> modelProvider,
      Provider<SquareSortContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SquareSortPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Parameters follow the presenter constructor order exactly: model, view, error handler,
   * application, app manager.
   */
  public static SquareSortPresenter newInstance(
      SquareSortContract.Model model,
      SquareSortContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SquareSortPresenter(
        model, rootView, handler, application, appManager);
  }
}
