/*
 * Creates RecentlySongPresenter objects from five providers for dependency injection. create wraps
 * the providers, get resolves each provider on every call and passes the values in constructor
 * order to newInstance, and newInstance calls the constructor directly. No instance is kept, so
 * repeated get calls give separate presenters.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.RecentlySongContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecentlySongPresenter_Factory
    implements Factory<RecentlySongPresenter> {
  /**
   * Each field holds a provider rather than a resolved value, so resolution happens at every get
   * call.
   */
  private final Provider<RecentlySongContract.Model> modelProvider;

  private final Provider<RecentlySongContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public RecentlySongPresenter_Factory(
      Provider<RecentlySongContract.Model> modelProvider,
      Provider<RecentlySongContract.View> rootViewProvider,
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
   * Asks the providers in the constructor's parameter order: model, view, error handler,
   * application, app manager.
   */
  @Override
  public RecentlySongPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static RecentlySongPresenter_Factory create(
      Provider<RecentlySongContract.Model> modelProvider,
      Provider<RecentlySongContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new RecentlySongPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Builds the presenter straight from ready values without any provider; the argument order must
   * follow the presenter's constructor.
   */
  public static RecentlySongPresenter newInstance(
      RecentlySongContract.Model model,
      RecentlySongContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new RecentlySongPresenter(model, rootView, handler, application, appManager);
  }
}
