/*
 * Creates SearchUserListPresenter objects for Dagger. Five providers, one per constructor
 * argument, are captured at construction. get() reads each of them once, in the order model, view,
 * error handler, application, app manager, and forwards the values to newInstance, which invokes
 * the constructor. The static create method builds a factory from providers, and newInstance can
 * also be called directly with concrete values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.UserListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchUserListPresenter_Factory implements Factory<SearchUserListPresenter> {

  /**
   * The model and view providers are typed by UserListContract, matching the presenter's generic
   * parameters.
   */
  private final Provider<UserListContract.Model> modelProvider;
  private final Provider<UserListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;

  public SearchUserListPresenter_Factory(Provider<UserListContract.Model> modelProvider, Provider<UserListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {

    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SearchUserListPresenter get(){
    // No instance is kept, so each call constructs a fresh presenter.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static SearchUserListPresenter_Factory create(
      Provider<UserListContract.Model> modelProvider,
      Provider<UserListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new SearchUserListPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Also used by get(); takes no providers and performs no lookups.
   */
  public static SearchUserListPresenter newInstance(UserListContract.Model model, UserListContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new SearchUserListPresenter(model, rootView, handler, application, appManager);
  }
}
