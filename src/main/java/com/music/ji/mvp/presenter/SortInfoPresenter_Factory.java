/*
 * Creates SortInfoPresenter objects for Dagger from five providers stored in constructor order.
 * get reads all five on each call and forwards them to newInstance, so every call yields a
 * separate presenter. create builds the factory from the providers. newInstance calls the
 * constructor directly for callers that already hold the values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SortInfoContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SortInfoPresenter_Factory implements Factory<SortInfoPresenter> {
  private final Provider<SortInfoContract.Model> modelProvider;

  private final Provider<SortInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SortInfoPresenter_Factory(
      Provider<SortInfoContract.Model> modelProvider,
      Provider<SortInfoContract.View> rootViewProvider,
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
   * Reads every provider each time and keeps no reference to the presenter it returns.
   */
  @Override
  public SortInfoPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Reads none of the providers, so an unresolvable dependency surfaces only when get is called.
   */
  public static SortInfoPresenter_Factory create(
      Provider<SortInfoContract.Model> modelProvider,
      Provider<SortInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SortInfoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Its argument order mirrors the presenter's constructor, and a change to that constructor must
   * be matched here.
   */
  public static SortInfoPresenter newInstance(
      SortInfoContract.Model model,
      SortInfoContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SortInfoPresenter(model, rootView, handler, application, appManager);
  }
}
