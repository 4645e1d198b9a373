/*
 * Lets Dagger obtain SearchPresenter objects. The factory stores one Provider for each of the
 * presenter's five constructor arguments. get() pulls a value from every provider in argument
 * order and passes them to newInstance, which calls the @Inject constructor. create builds a
 * factory from providers; newInstance serves callers that already hold concrete values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SearchContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {

  /**
   * Read on every get() call; nothing is stored between calls.
   */
  private final Provider<SearchContract.Model> modelProvider;
  private final Provider<SearchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;

  public SearchPresenter_Factory(Provider<SearchContract.Model> modelProvider, Provider<SearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {

    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SearchPresenter get(){
    // Each call yields a new SearchPresenter, since newInstance runs the constructor every time.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static SearchPresenter_Factory create(
      Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new SearchPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Takes values rather than providers, so it performs no lookups of its own.
   */
  public static SearchPresenter newInstance(SearchContract.Model model, SearchContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new SearchPresenter(model, rootView, handler, application, appManager);
  }
}
