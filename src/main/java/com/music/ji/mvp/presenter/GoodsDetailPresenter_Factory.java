/*
 * Dagger Factory for GoodsDetailPresenter, holding one provider per constructor argument. get()
 * resolves all of them and builds a presenter. The static create wraps the factory constructor,
 * and newInstance builds a presenter straight from resolved values. Argument order throughout
 * follows the presenter constructor.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.GoodsDetailContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get().
   */
  private final Provider<GoodsDetailContract.Model> modelProvider;

  private final Provider<GoodsDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoodsDetailPresenter_Factory(Provider<GoodsDetailContract.Model> modelProvider,
      Provider<GoodsDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GoodsDetailPresenter get() {
    // Each call resolves every provider once and returns a fresh presenter; no instance is kept
    // here.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static GoodsDetailPresenter_Factory create(Provider<GoodsDetailContract.Model> modelProvider,
      Provider<GoodsDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // Static form of the constructor for callers that wire up this factory.
    return new GoodsDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static GoodsDetailPresenter newInstance(GoodsDetailContract.Model model,
      GoodsDetailContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Skips the providers for callers that already hold the five dependencies.
    return new GoodsDetailPresenter(model, rootView, handler, application, appManager);
  }
}
