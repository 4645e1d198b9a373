/*
 * Builds MemberManagerPresenter objects for Dagger's Factory interface from providers of the
 * member-manager contract model and view, an RxErrorHandler, the Application and an AppManager.
 * get() takes one value from each provider and passes them to newInstance, which runs the
 * presenter constructor. The static create just stores a set of providers in a new factory, while
 * newInstance builds a presenter from already obtained values, bypassing the providers.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.MemberManagerContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MemberManagerPresenter_Factory implements Factory<MemberManagerPresenter> {
  private final Provider<MemberManagerContract.Model> modelProvider;

  private final Provider<MemberManagerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MemberManagerPresenter_Factory(
      Provider<MemberManagerContract.Model> modelProvider,
      Provider<MemberManagerContract.View> rootViewProvider,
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
  public MemberManagerPresenter get() {
    // Every call asks all five providers again, in constructor order, and returns a new presenter;
    // whether the model or view is shared between presenters depends on the providers' own
    // scoping.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static MemberManagerPresenter_Factory create(
      Provider<MemberManagerContract.Model> modelProvider,
      Provider<MemberManagerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // No provider is queried here; values are requested only when get() runs.
    return new MemberManagerPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static MemberManagerPresenter newInstance(
      MemberManagerContract.Model model,
      MemberManagerContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    // The five arguments reach the constructor unchanged and in the same order.
    return new MemberManagerPresenter(model, rootView, handler, application, appManager);
  }
}
