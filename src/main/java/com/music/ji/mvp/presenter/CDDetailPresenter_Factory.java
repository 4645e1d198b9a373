/*
 * Supplies CDDetailPresenter instances to Dagger. It holds one Provider per constructor argument,
 * and each get() pulls a value from every provider and passes them to newInstance, which calls the
 * presenter's constructor. The static create builds the factory from the five providers, and
 * newInstance can also be called directly with ready values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CDDetailContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CDDetailPresenter_Factory implements Factory<CDDetailPresenter> {
  private final Provider<CDDetailContract.Model> modelProvider;

  private final Provider<CDDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CDDetailPresenter_Factory(Provider<CDDetailContract.Model> modelProvider,
      Provider<CDDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call reads all five providers in constructor-parameter order and returns a new presenter;
   * any reuse of instances is left to the providers and the component.
   */
  @Override
  public CDDetailPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static CDDetailPresenter_Factory create(Provider<CDDetailContract.Model> modelProvider,
      Provider<CDDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new CDDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Builds a presenter from plain values, without going through providers.
   */
  public static CDDetailPresenter newInstance(CDDetailContract.Model model,
      CDDetailContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new CDDetailPresenter(model, rootView, handler, application, appManager);
  }
}
