/*
 * Supplies HotListPresenter instances to the injection graph from one provider for each
 * constructor argument. create stores the five providers in a new factory. get reads the model,
 * view, error handler, application and app manager from them on every call and forwards them to
 * newInstance, which runs the presenter constructor. Since no result is kept, each get returns a
 * new presenter; newInstance also works directly with dependencies the caller already has.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HotListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotListPresenter_Factory implements Factory<HotListPresenter> {
  /**
   * Stored as providers so that values are resolved lazily inside get.
   */
  private final Provider<HotListContract.Model> modelProvider;

  private final Provider<HotListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public HotListPresenter_Factory(Provider<HotListContract.Model> modelProvider,
      Provider<HotListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public HotListPresenter get() {
    // Provider values are read in the same order the presenter constructor declares its
    // parameters.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static HotListPresenter_Factory create(Provider<HotListContract.Model> modelProvider,
      Provider<HotListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new HotListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static HotListPresenter newInstance(HotListContract.Model model,
      HotListContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new HotListPresenter(model, rootView, handler, application, appManager);
  }
}
