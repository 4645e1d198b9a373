/*
 * Produces BangdingPresenter instances for the Dagger graph by holding one Provider per
 * constructor argument. get requests a value from each provider and hands them to newInstance,
 * which runs the constructor. create builds the factory from the providers without resolving them.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.BangdingContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BangdingPresenter_Factory implements Factory<BangdingPresenter> {
  /**
   * The five providers match the presenter constructor's parameter order, which get relies on when
   * passing values through.
   */
  private final Provider<BangdingContract.Model> modelProvider;

  private final Provider<BangdingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public BangdingPresenter_Factory(
      Provider<BangdingContract.Model> modelProvider,
      Provider<BangdingContract.View> rootViewProvider,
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
  public BangdingPresenter get() {
    // Builds a new presenter on each call, asking every provider again; nothing is cached here.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static BangdingPresenter_Factory create(
      Provider<BangdingContract.Model> modelProvider,
      Provider<BangdingContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Wraps the providers only; no presenter exists until get runs.
    return new BangdingPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold resolved arguments.
   */
  public static BangdingPresenter newInstance(BangdingContract.Model model, BangdingContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new BangdingPresenter(model, rootView, handler, application, appManager);
  }
}
