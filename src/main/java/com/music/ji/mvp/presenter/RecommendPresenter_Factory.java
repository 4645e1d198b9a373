/*
 * Supplies RecommendPresenter instances to dependency injection from five providers. create stores
 * them, get resolves each one on every call and forwards the values in constructor order to
 * newInstance, which calls the constructor directly. Nothing is cached, so every get call builds a
 * fresh presenter.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.RecommendContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendPresenter_Factory
    implements Factory<RecommendPresenter> {
  /**
   * Providers are kept instead of resolved values, so each get call resolves again.
   */
  private final Provider<RecommendContract.Model> modelProvider;

  private final Provider<RecommendContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public RecommendPresenter_Factory(
      Provider<RecommendContract.Model> modelProvider,
      Provider<RecommendContract.View> rootViewProvider,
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
   * Resolution order follows the constructor: model, view, error handler, application, app
   * manager.
   */
  @Override
  public RecommendPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static RecommendPresenter_Factory create(
      Provider<RecommendContract.Model> modelProvider,
      Provider<RecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new RecommendPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * For callers that already hold all five values; the parameter order must stay in step with the
   * presenter's constructor.
   */
  public static RecommendPresenter newInstance(
      RecommendContract.Model model,
      RecommendContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new RecommendPresenter(model, rootView, handler, application, appManager);
  }
}
