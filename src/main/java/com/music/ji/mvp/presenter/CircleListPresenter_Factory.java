/*
 * Builds CircleListPresenter objects from five providers: the model, the view, an RxErrorHandler,
 * the Application and the AppManager. The constructor or create stores the providers. Each call to
 * get pulls one value from every provider and hands them to newInstance, which calls the presenter
 * constructor with the arguments in the same order.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CircleListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CircleListPresenter_Factory implements Factory<CircleListPresenter> {
  /**
   * There is one provider for each presenter constructor argument. They are stored as given and
   * read only in get.
   */
  private final Provider<CircleListContract.Model> modelProvider;

  private final Provider<CircleListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CircleListPresenter_Factory(
      Provider<CircleListContract.Model> modelProvider,
      Provider<CircleListContract.View> rootViewProvider,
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
   * Every provider is asked again on each call, so each call returns a new presenter. Whether the
   * arguments themselves are shared depends on the providers.
   */
  @Override
  public CircleListPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static CircleListPresenter_Factory create(
      Provider<CircleListContract.Model> modelProvider,
      Provider<CircleListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CircleListPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Builds a presenter from ready values without any providers. The argument order must match the
   * CircleListPresenter constructor.
   */
  public static CircleListPresenter newInstance(
      CircleListContract.Model model,
      CircleListContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new CircleListPresenter(model, rootView, handler, application, appManager);
  }
}
