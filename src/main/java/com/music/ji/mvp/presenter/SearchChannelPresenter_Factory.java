/*
 * Builds SearchChannelPresenter instances for Dagger from five stored providers: the
 * ChannelItemContract model and view, the error handler, the Application and the AppManager.
 * create packs the providers into a factory, get pulls one value from each and forwards them to
 * newInstance, and newInstance calls the presenter constructor. Keeping the constructor call in
 * newInstance lets code that already holds the dependencies skip the providers entirely.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ChannelItemContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchChannelPresenter_Factory implements Factory<SearchChannelPresenter> {
  private final Provider<ChannelItemContract.Model> modelProvider;

  private final Provider<ChannelItemContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchChannelPresenter_Factory(
      Provider<ChannelItemContract.Model> modelProvider,
      Provider<ChannelItemContract.View> rootViewProvider,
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
  public SearchChannelPresenter get() {
    // Providers are queried on every get, in the same order as the constructor parameters, so
    // instance sharing is decided by the provider bindings, not here.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static SearchChannelPresenter_Factory create(
      Provider<ChannelItemContract.Model> modelProvider,
      Provider<ChannelItemContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchChannelPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Single place where the presenter constructor is invoked.
   */
  public static SearchChannelPresenter newInstance(
      ChannelItemContract.Model model,
      ChannelItemContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SearchChannelPresenter(model, rootView, handler, application, appManager);
  }
}
