/*
 * Builds CircleTopicPresenter objects from providers for the CircleInfoContract model and view, an
 * RxErrorHandler, the Application and the AppManager. The constructor or create stores the
 * providers. Each call to get pulls one value from every provider and passes them to newInstance,
 * which calls the presenter constructor with the arguments in the same order.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CircleInfoContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CircleTopicPresenter_Factory implements Factory<CircleTopicPresenter> {
  /**
   * Each provider feeds one presenter constructor argument and is read only in get.
   */
  private final Provider<CircleInfoContract.Model> modelProvider;

  private final Provider<CircleInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CircleTopicPresenter_Factory(
      Provider<CircleInfoContract.Model> modelProvider,
      Provider<CircleInfoContract.View> rootViewProvider,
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
   * Every provider is queried again on each call, so each call creates a new presenter. Whether
   * the arguments are shared depends on the providers.
   */
  @Override
  public CircleTopicPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static CircleTopicPresenter_Factory create(
      Provider<CircleInfoContract.Model> modelProvider,
      Provider<CircleInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CircleTopicPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Creates a presenter directly from ready values. The parameter order must match the
   * CircleTopicPresenter constructor.
   */
  public static CircleTopicPresenter newInstance(
      CircleInfoContract.Model model,
      CircleInfoContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new CircleTopicPresenter(model, rootView, handler, application, appManager);
  }
}
