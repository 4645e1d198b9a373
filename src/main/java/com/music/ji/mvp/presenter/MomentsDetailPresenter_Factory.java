/*
 * Builds a MomentsDetailPresenter for Dagger from five providers: the MomentsDetailContract model
 * and view, an RxErrorHandler, the Application and an AppManager. Creating the factory, either
 * through its constructor or through the static create method, only stores the providers. The
 * providers are resolved later, when get() is called. Each get() reads every provider once, in the
 * presenter constructor's argument order, and passes the values to newInstance. newInstance calls
 * the presenter constructor, so a new presenter results from every call. newInstance is also
 * usable on its own when the dependencies are already held.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.MomentsDetailContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MomentsDetailPresenter_Factory implements Factory<MomentsDetailPresenter> {
  private final Provider<MomentsDetailContract.Model> modelProvider;

  private final Provider<MomentsDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MomentsDetailPresenter_Factory(
      Provider<MomentsDetailContract.Model> modelProvider,
      Provider<MomentsDetailContract.View> rootViewProvider,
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
  public MomentsDetailPresenter get() {
    // Resolution happens here rather than in the constructor, so a provider that fails only fails
    // when a presenter is requested.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static MomentsDetailPresenter_Factory create(
      Provider<MomentsDetailContract.Model> modelProvider,
      Provider<MomentsDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new MomentsDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static MomentsDetailPresenter newInstance(MomentsDetailContract.Model model,
      MomentsDetailContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new MomentsDetailPresenter(model, rootView, handler, application, appManager);
  }
}
