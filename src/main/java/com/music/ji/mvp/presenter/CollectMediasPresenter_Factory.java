/*
 * Supplies CollectMediasPresenter instances to Dagger by keeping one Provider for each of the
 * presenter's five constructor dependencies and resolving them only when asked. A component
 * obtains the factory through create and then calls get whenever it needs a presenter. get pulls a
 * value from every provider and hands all five to newInstance, which invokes the presenter
 * constructor.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CollectMediasContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectMediasPresenter_Factory implements Factory<CollectMediasPresenter> {
  private final Provider<CollectMediasContract.Model> modelProvider;

  private final Provider<CollectMediasContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CollectMediasPresenter_Factory(
      Provider<CollectMediasContract.Model> modelProvider,
      Provider<CollectMediasContract.View> rootViewProvider,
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
   * Each call queries all five providers again and builds a new presenter, so whether the model,
   * view or handler are shared between presenters depends only on what those providers return.
   */
  @Override
  public CollectMediasPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them, so no dependency is created until get is
   * called.
   */
  public static CollectMediasPresenter_Factory create(
      Provider<CollectMediasContract.Model> modelProvider,
      Provider<CollectMediasContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CollectMediasPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, in the constructor's order: model,
   * view, error handler, application, app manager.
   */
  public static CollectMediasPresenter newInstance(
      CollectMediasContract.Model model,
      CollectMediasContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new CollectMediasPresenter(model, rootView, handler, application, appManager);
  }
}
