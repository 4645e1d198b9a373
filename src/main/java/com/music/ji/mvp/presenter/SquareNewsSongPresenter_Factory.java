/*
 * Produces SquareNewsSongPresenter instances for a Dagger object graph. The factory keeps one
 * Provider per presenter constructor argument. Each get() call asks all five providers for a
 * value, in constructor order, and passes them to newInstance, which constructs a new presenter.
 * create builds the factory from providers, while newInstance serves callers that already hold
 * resolved values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SquareNewsSongContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SquareNewsSongPresenter_Factory implements Factory<SquareNewsSongPresenter> {
  private final Provider<SquareNewsSongContract.Model> modelProvider;

  private final Provider<SquareNewsSongContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get() runs.
   */
  public SquareNewsSongPresenter_Factory(
      Provider<SquareNewsSongContract.Model> modelProvider,
      Provider<SquareNewsSongContract.View> rootViewProvider,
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
   * Returns a new presenter on every call; whether the model, view or other arguments are shared
   * between presenters depends on what each provider returns.
   */
  @Override
  public SquareNewsSongPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static SquareNewsSongPresenter_Factory create(
      Provider<SquareNewsSongContract.Model> modelProvider,
      Provider<SquareNewsSongContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SquareNewsSongPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Argument order must match the presenter constructor: model, view, error handler, application,
   * app manager.
   */
  public static SquareNewsSongPresenter newInstance(
      SquareNewsSongContract.Model model,
      SquareNewsSongContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SquareNewsSongPresenter(
        model, rootView, handler, application, appManager);
  }
}
