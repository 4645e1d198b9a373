/*
 * Builds PlayListSearchPresenter instances for dependency injection from five providers, one for
 * each constructor argument. create stores the providers, get asks every provider for a value and
 * hands them in constructor order to newInstance, which calls the constructor directly. Nothing is
 * cached here, so each get call builds a new presenter.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.PlayListSearchContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlayListSearchPresenter_Factory
    implements Factory<PlayListSearchPresenter> {
  /**
   * Providers are stored rather than their values, so dependencies are resolved anew on each get
   * call.
   */
  private final Provider<PlayListSearchContract.Model> modelProvider;

  private final Provider<PlayListSearchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public PlayListSearchPresenter_Factory(
      Provider<PlayListSearchContract.Model> modelProvider,
      Provider<PlayListSearchContract.View> rootViewProvider,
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
   * Values are pulled in the order model, view, error handler, application, app manager, the same
   * order the presenter's constructor expects.
   */
  @Override
  public PlayListSearchPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static PlayListSearchPresenter_Factory create(
      Provider<PlayListSearchContract.Model> modelProvider,
      Provider<PlayListSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new PlayListSearchPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies skip the providers; argument order must
   * keep matching the presenter's constructor.
   */
  public static PlayListSearchPresenter newInstance(
      PlayListSearchContract.Model model,
      PlayListSearchContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new PlayListSearchPresenter(model, rootView, handler, application, appManager);
  }
}
