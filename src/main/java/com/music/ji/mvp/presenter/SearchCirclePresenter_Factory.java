/*
 * Provides SearchCirclePresenter to Dagger by keeping five providers and turning them into
 * constructor arguments on demand. create stores the SearchCircleContract model and view providers
 * with the error handler, Application and AppManager providers; get reads each once per call and
 * passes the values to newInstance. newInstance is the only code that calls the presenter
 * constructor, so callers with ready dependencies can build a presenter without going through
 * providers.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SearchCircleContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchCirclePresenter_Factory implements Factory<SearchCirclePresenter> {
  private final Provider<SearchCircleContract.Model> modelProvider;

  private final Provider<SearchCircleContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchCirclePresenter_Factory(
      Provider<SearchCircleContract.Model> modelProvider,
      Provider<SearchCircleContract.View> rootViewProvider,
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
  public SearchCirclePresenter get() {
    // Each get reads all five providers afresh, in parameter order; whether the results are shared
    // instances is up to the bindings behind them.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static SearchCirclePresenter_Factory create(
      Provider<SearchCircleContract.Model> modelProvider,
      Provider<SearchCircleContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchCirclePresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Direct construction path that get also uses.
   */
  public static SearchCirclePresenter newInstance(
      SearchCircleContract.Model model,
      SearchCircleContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SearchCirclePresenter(model, rootView, handler, application, appManager);
  }
}
