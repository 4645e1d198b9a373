/*
 * Builds PlayListDetailPresenter instances for Dagger. It holds one provider for each constructor
 * argument, and get pulls a value from every provider and passes them to the constructor through
 * newInstance. The static create builds the factory from providers, while newInstance builds a
 * presenter directly from values that are already available.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.PlayListDetailContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each field is set once in the constructor and is read on every get call.
 */
public final class PlayListDetailPresenter_Factory implements Factory<PlayListDetailPresenter> {
  private final Provider<PlayListDetailContract.Model> modelProvider;

  private final Provider<PlayListDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public PlayListDetailPresenter_Factory(
      Provider<PlayListDetailContract.Model> modelProvider,
      Provider<PlayListDetailContract.View> rootViewProvider,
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
  public PlayListDetailPresenter get() {
    // Every provider is asked again on each call, and this method keeps no instance, so each call
    // returns a new presenter.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static PlayListDetailPresenter_Factory create(
      Provider<PlayListDetailContract.Model> modelProvider,
      Provider<PlayListDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new PlayListDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * The argument order matches the presenter's constructor: model, view, error handler,
   * application, app manager.
   */
  public static PlayListDetailPresenter newInstance(PlayListDetailContract.Model model, PlayListDetailContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new PlayListDetailPresenter(model, rootView, handler, application, appManager);
  }
}
