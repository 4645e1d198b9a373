/*
 * Builds PlayListItemPresenter instances for Dagger from five providers, one for each constructor
 * argument. get pulls a fresh value from every provider and builds the presenter through
 * newInstance. The static create wraps the providers in a new factory, and newInstance constructs
 * a presenter directly from values that are already available.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SearchPlayListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The model and view providers are typed to SearchPlayListContract, matching the presenter's
 * constructor.
 */
public final class PlayListItemPresenter_Factory implements Factory<PlayListItemPresenter> {
  private final Provider<SearchPlayListContract.Model> modelProvider;

  private final Provider<SearchPlayListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public PlayListItemPresenter_Factory(
      Provider<SearchPlayListContract.Model> modelProvider,
      Provider<SearchPlayListContract.View> rootViewProvider,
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
  public PlayListItemPresenter get() {
    // Each call asks all five providers again and returns a new presenter, because this method
    // stores nothing between calls.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static PlayListItemPresenter_Factory create(
      Provider<SearchPlayListContract.Model> modelProvider,
      Provider<SearchPlayListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new PlayListItemPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * The arguments go straight to the constructor in the same order: model, view, error handler,
   * application, app manager.
   */
  public static PlayListItemPresenter newInstance(SearchPlayListContract.Model model, SearchPlayListContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new PlayListItemPresenter(model, rootView, handler, application, appManager);
  }
}
