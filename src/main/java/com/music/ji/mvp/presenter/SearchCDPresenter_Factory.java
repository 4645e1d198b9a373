/*
 * Supplies SearchCDPresenter instances to a Dagger graph by holding five providers and calling the
 * presenter constructor with one value from each. The static create method wraps the providers
 * into a factory, get resolves them when a presenter is requested, and newInstance builds one from
 * values already at hand, so both paths end in the same constructor. The presenter is wired with
 * the SingerCDContract model and view types, not a contract of its own.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerCDContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchCDPresenter_Factory implements Factory<SearchCDPresenter> {
  private final Provider<SingerCDContract.Model> modelProvider;

  private final Provider<SingerCDContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchCDPresenter_Factory(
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
  public SearchCDPresenter get() {
    // Each call asks every provider again, in constructor parameter order, so whether two
    // presenters share a model or view depends only on how those providers are bound.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static SearchCDPresenter_Factory create(
      Provider<SingerCDContract.Model> modelProvider,
      Provider<SingerCDContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchCDPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Used by get, and callable directly when all five dependencies are already resolved.
   */
  public static SearchCDPresenter newInstance(
      SingerCDContract.Model model,
      SingerCDContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SearchCDPresenter(model, rootView, handler, application, appManager);
  }
}
