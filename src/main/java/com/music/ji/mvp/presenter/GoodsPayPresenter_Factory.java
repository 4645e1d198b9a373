/*
 * Dagger Factory for GoodsPayPresenter that keeps one provider per constructor argument and builds
 * a presenter on demand. get() resolves them all, create wraps the factory constructor, and
 * newInstance builds a presenter from values already in hand. All three follow the constructor's
 * argument order.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.GoodsPayContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsPayPresenter_Factory implements Factory<GoodsPayPresenter> {
  /**
   * Only providers are stored, so dependencies are resolved at get() time.
   */
  private final Provider<GoodsPayContract.Model> modelProvider;

  private final Provider<GoodsPayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoodsPayPresenter_Factory(Provider<GoodsPayContract.Model> modelProvider,
      Provider<GoodsPayContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GoodsPayPresenter get() {
    // Resolves each provider once per call and returns a new presenter; the factory keeps no
    // instance.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static GoodsPayPresenter_Factory create(Provider<GoodsPayContract.Model> modelProvider,
      Provider<GoodsPayContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // Static wrapper around the factory constructor.
    return new GoodsPayPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static GoodsPayPresenter newInstance(GoodsPayContract.Model model,
      GoodsPayContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Builds the presenter directly from resolved values, bypassing the providers.
    return new GoodsPayPresenter(model, rootView, handler, application, appManager);
  }
}
