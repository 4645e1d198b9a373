/*
 * Dagger factory for MineInfoPresenter. It stores five providers and resolves them only in get(),
 * asking each provider again on every call, so each get() builds a new presenter from whatever
 * values the providers return at that time.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.MineInfoContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineInfoPresenter_Factory implements Factory<MineInfoPresenter> {
  private final Provider<MineInfoContract.Model> modelProvider;

  private final Provider<MineInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MineInfoPresenter_Factory(
      Provider<MineInfoContract.Model> modelProvider,
      Provider<MineInfoContract.View> rootViewProvider,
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
   * Reads each provider once, in constructor argument order, and builds the presenter through
   * newInstance.
   */
  @Override
  public MineInfoPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static MineInfoPresenter_Factory create(
      Provider<MineInfoContract.Model> modelProvider,
      Provider<MineInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new MineInfoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static MineInfoPresenter newInstance(
      MineInfoContract.Model model,
      MineInfoContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new MineInfoPresenter(
        model, rootView, handler, application, appManager);
  }
}
