/*
 * Builds ReportPresenter instances for dependency injection from five providers. create keeps the
 * providers, get resolves every one on each call and passes the values in constructor order to
 * newInstance, which calls the constructor. No instance is held, so each get call returns a new
 * presenter.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ReportContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportPresenter_Factory
    implements Factory<ReportPresenter> {
  /**
   * Holding providers means dependencies are resolved at each get call rather than once.
   */
  private final Provider<ReportContract.Model> modelProvider;

  private final Provider<ReportContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReportPresenter_Factory(
      Provider<ReportContract.Model> modelProvider,
      Provider<ReportContract.View> rootViewProvider,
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
   * Values come in the constructor's order: model, view, error handler, application, app manager.
   */
  @Override
  public ReportPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static ReportPresenter_Factory create(
      Provider<ReportContract.Model> modelProvider,
      Provider<ReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReportPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Constructs the presenter from values the caller already has; the argument order must match the
   * constructor.
   */
  public static ReportPresenter newInstance(
      ReportContract.Model model,
      ReportContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new ReportPresenter(model, rootView, handler, application, appManager);
  }
}
