/*
 * Builds ApplyManagerPresenter instances for the Dagger graph from five stored Providers, one per
 * constructor argument. get resolves each provider and delegates to newInstance, which invokes the
 * constructor. The static create method builds the factory without resolving anything.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ApplyManagerContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyManagerPresenter_Factory implements Factory<ApplyManagerPresenter> {
  /**
   * Field order follows the presenter constructor, so get can pass the values straight through.
   */
  private final Provider<ApplyManagerContract.Model> modelProvider;

  private final Provider<ApplyManagerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ApplyManagerPresenter_Factory(
      Provider<ApplyManagerContract.Model> modelProvider,
      Provider<ApplyManagerContract.View> rootViewProvider,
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
  public ApplyManagerPresenter get() {
    // Every call yields a fresh presenter built from newly requested provider values; no instance
    // is kept here.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static ApplyManagerPresenter_Factory create(
      Provider<ApplyManagerContract.Model> modelProvider,
      Provider<ApplyManagerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers only; construction waits until get is called.
    return new ApplyManagerPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Direct construction path for values that are already resolved; the Providers are not used.
   */
  public static ApplyManagerPresenter newInstance(ApplyManagerContract.Model model, ApplyManagerContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new ApplyManagerPresenter(model, rootView, handler, application, appManager);
  }
}
