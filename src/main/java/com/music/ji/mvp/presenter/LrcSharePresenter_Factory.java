/*
 * Builds LrcSharePresenter objects for Dagger's Factory interface from five providers: the
 * contract model, the contract view, an RxErrorHandler, the Application and an AppManager. The
 * instance method get() pulls one value from each provider and passes them to newInstance, which
 * calls the presenter constructor. The static create wraps a set of providers in a new factory,
 * and newInstance lets a caller that already holds the five values build a presenter without
 * providers.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.LrcShareContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LrcSharePresenter_Factory implements Factory<LrcSharePresenter> {
  private final Provider<LrcShareContract.Model> modelProvider;

  private final Provider<LrcShareContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public LrcSharePresenter_Factory(
      Provider<LrcShareContract.Model> modelProvider,
      Provider<LrcShareContract.View> rootViewProvider,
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
  public LrcSharePresenter get() {
    // Every call asks each provider again, in constructor order, and returns a new presenter, so
    // whether two presenters share a model or view depends on how those providers are scoped.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers; no provider is queried until get() runs.
   */
  public static LrcSharePresenter_Factory create(
      Provider<LrcShareContract.Model> modelProvider,
      Provider<LrcShareContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new LrcSharePresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static LrcSharePresenter newInstance(
      LrcShareContract.Model model,
      LrcShareContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new LrcSharePresenter(model, rootView, handler, application, appManager);
  }
}
