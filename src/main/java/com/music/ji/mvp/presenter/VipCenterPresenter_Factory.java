/*
 * Supplies VipCenterPresenter instances to Dagger. create() captures the five providers, and get()
 * asks each one for a fresh value on every call. newInstance() forwards those values, in
 * constructor order, to the presenter's injected constructor. A caller that already holds the
 * dependencies can use newInstance() directly and bypass the providers.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.VipCenterContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipCenterPresenter_Factory implements Factory<VipCenterPresenter> {
  private final Provider<VipCenterContract.Model> modelProvider;

  private final Provider<VipCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public VipCenterPresenter_Factory(
      Provider<VipCenterContract.Model> modelProvider,
      Provider<VipCenterContract.View> rootViewProvider,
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
  public VipCenterPresenter get() {
    // Provider lookups happen on each get(), so whether the model or view is shared across
    // presenters depends on how those providers are scoped.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static VipCenterPresenter_Factory create(
      Provider<VipCenterContract.Model> modelProvider,
      Provider<VipCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new VipCenterPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static VipCenterPresenter newInstance(VipCenterContract.Model model,
      VipCenterContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // No validation happens here. Null arguments reach the presenter constructor unchanged, where
    // the handler, application and app manager are stored in fields.
    return new VipCenterPresenter(model, rootView, handler, application, appManager);
  }
}
