/*
 * Builds SingerSongPresenter instances for Dagger from five providers, one for each constructor
 * argument, kept in the constructor's order. get reads every provider on each call and passes the
 * values to newInstance. Each get therefore yields a new presenter, unless a surrounding component
 * caches it. create wraps the providers in a factory, and newInstance calls the constructor
 * directly with values already in hand.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerSongContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SingerSongPresenter_Factory implements Factory<SingerSongPresenter> {
  private final Provider<SingerSongContract.Model> modelProvider;

  private final Provider<SingerSongContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SingerSongPresenter_Factory(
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

  /**
   * Nothing is cached here. Two calls read each provider twice and return two distinct presenters.
   */
  @Override
  public SingerSongPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers and reads none of them, so no dependency is resolved until get runs.
   */
  public static SingerSongPresenter_Factory create(
      Provider<SingerSongContract.Model> modelProvider,
      Provider<SingerSongContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SingerSongPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Lets code that already holds the five values build a presenter without providers. The
   * arguments must keep the presenter's constructor order.
   */
  public static SingerSongPresenter newInstance(
      SingerSongContract.Model model,
      SingerSongContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SingerSongPresenter(model, rootView, handler, application, appManager);
  }
}
