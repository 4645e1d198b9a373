/*
 * Creates SearchMediaPresenter instances for Dagger from five held providers, typed on the
 * SingerSongContract model and view plus the error handler, Application and AppManager. create
 * wraps the providers into a factory, get resolves one value from each when a presenter is needed,
 * and newInstance turns those values into the presenter through its constructor. Callers holding
 * the dependencies already can use newInstance alone.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerSongContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchMediaPresenter_Factory implements Factory<SearchMediaPresenter> {
  private final Provider<SingerSongContract.Model> modelProvider;

  private final Provider<SingerSongContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchMediaPresenter_Factory(
      Provider<SingerSongContract.Model> modelProvider,
      Provider<SingerSongContract.View> rootViewProvider,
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
  public SearchMediaPresenter get() {
    // All five providers are asked again on every call, in constructor order, so reuse of any
    // dependency comes from its binding, not from this factory.
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static SearchMediaPresenter_Factory create(
      Provider<SingerSongContract.Model> modelProvider,
      Provider<SingerSongContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchMediaPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Shared by get and by direct callers.
   */
  public static SearchMediaPresenter newInstance(
      SingerSongContract.Model model,
      SingerSongContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SearchMediaPresenter(model, rootView, handler, application, appManager);
  }
}
