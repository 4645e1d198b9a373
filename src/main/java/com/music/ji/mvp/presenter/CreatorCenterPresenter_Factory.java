/*
 * Creates CreatorCenterPresenter for Dagger from providers of its model, view, error handler,
 * application and app manager. create wraps the five providers. Each get call resolves them all
 * and hands the values to newInstance, which calls the presenter's constructor, and the factory
 * holds nothing besides the providers.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CreatorCenterContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreatorCenterPresenter_Factory implements Factory<CreatorCenterPresenter> {
  private final Provider<CreatorCenterContract.Model> modelProvider;

  private final Provider<CreatorCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CreatorCenterPresenter_Factory(
      Provider<CreatorCenterContract.Model> modelProvider,
      Provider<CreatorCenterContract.View> rootViewProvider,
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
   * Every call resolves all five providers again, so each call builds a new presenter whose
   * dependencies are whatever the providers return at that moment.
   */
  @Override
  public CreatorCenterPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public static CreatorCenterPresenter_Factory create(
      Provider<CreatorCenterContract.Model> modelProvider,
      Provider<CreatorCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CreatorCenterPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Constructs the presenter straight from resolved values, in the constructor's parameter order.
   */
  public static CreatorCenterPresenter newInstance(
      CreatorCenterContract.Model model,
      CreatorCenterContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new CreatorCenterPresenter(model, rootView, handler, application, appManager);
  }
}
