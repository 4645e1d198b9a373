package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeMineContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeMinePresenter_Factory implements Factory<HomeMinePresenter> {
  private final Provider<HomeMineContract.Model> modelProvider;

  private final Provider<HomeMineContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomeMinePresenter_Factory(
      Provider<HomeMineContract.Model> modelProvider,
      Provider<HomeMineContract.View> rootViewProvider,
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
  public HomeMinePresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static HomeMinePresenter_Factory create(
      Provider<HomeMineContract.Model> modelProvider,
      Provider<HomeMineContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeMinePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static HomeMinePresenter newInstance(
      HomeMineContract.Model model,
      HomeMineContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new HomeMinePresenter(model, rootView, handler, application, appManager);
  }
}
