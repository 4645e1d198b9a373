/*
 * Supplies SearchPlayListPresenter objects through Dagger's Factory interface. It keeps one
 * Provider per presenter constructor argument. Each get() asks all five providers for a value, in
 * the order model, view, error handler, application, app manager, and hands them to newInstance,
 * which runs the presenter constructor. create wraps a set of providers in a new factory, while
 * newInstance builds a presenter straight from values already in hand.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SearchPlayListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPlayListPresenter_Factory implements Factory<SearchPlayListPresenter> {

  /**
   * Queried again on every get(), so each presenter receives whatever this provider returns at
   * that moment.
   */
  private final Provider<SearchPlayListContract.Model> modelProvider;
  private final Provider<SearchPlayListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;

  public SearchPlayListPresenter_Factory(Provider<SearchPlayListContract.Model> modelProvider, Provider<SearchPlayListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {

    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SearchPlayListPresenter get(){
    // Nothing is cached here, so two get() calls build two separate presenters.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static SearchPlayListPresenter_Factory create(
      Provider<SearchPlayListContract.Model> modelProvider,
      Provider<SearchPlayListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new SearchPlayListPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Used by get() and by any caller that already holds the five values.
   */
  public static SearchPlayListPresenter newInstance(SearchPlayListContract.Model model, SearchPlayListContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new SearchPlayListPresenter(model, rootView, handler, application, appManager);
  }
}
