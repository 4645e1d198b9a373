/*
 * Creates SquareNewSongPresenter objects for Dagger. Five Providers, one for each constructor
 * argument, are kept as fields. get() reads a value from each and calls newInstance, which runs
 * the @Inject constructor. The static create() builds this factory from Providers, while the
 * static newInstance() builds a presenter from objects the caller already holds.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SquareNewSongContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SquareNewSongPresenter_Factory implements Factory<SquareNewSongPresenter> {
  /**
   * Each field keeps a Provider so its value is fetched only when get() runs, and fetched again on
   * the next call.
   */
  private final Provider<SquareNewSongContract.Model> modelProvider;

  private final Provider<SquareNewSongContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SquareNewSongPresenter_Factory(
      Provider<SquareNewSongContract.Model> modelProvider,
      Provider<SquareNewSongContract.View> rootViewProvider,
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
  public SquareNewSongPresenter get() {
    // A separate presenter is made per call, with Providers read in the order model, view, error
    // handler, application, app manager.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static SquareNewSongPresenter_Factory create(
      Provider<SquareNewSongContract.Model> modelProvider,
      Provider<SquareNewSongContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Passes its arguments straight to the constructor.
    return new SquareNewSongPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static SquareNewSongPresenter newInstance(SquareNewSongContract.Model model,
      SquareNewSongContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Keeps the @Inject constructor's argument order; model and view end up in BasePresenter, and
    // the other three in the presenter's fields.
    return new SquareNewSongPresenter(model, rootView, handler, application, appManager);
  }
}
