/*
 * Lets Dagger build CommentListPresenter on demand from five providers that match the presenter's
 * constructor parameters. create stores the providers without resolving them. get resolves every
 * provider on each call and passes the values through newInstance to the constructor, and it keeps
 * no state beyond the stored providers.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CommentListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentListPresenter_Factory implements Factory<CommentListPresenter> {
  private final Provider<CommentListContract.Model> modelProvider;

  private final Provider<CommentListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CommentListPresenter_Factory(
      Provider<CommentListContract.Model> modelProvider,
      Provider<CommentListContract.View> rootViewProvider,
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
   * Resolves every provider afresh, so two calls yield two distinct presenters; any sharing of the
   * model, view or handler comes from the providers themselves.
   */
  @Override
  public CommentListPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers, so building the factory has no side effects on the dependencies.
   */
  public static CommentListPresenter_Factory create(
      Provider<CommentListContract.Model> modelProvider,
      Provider<CommentListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommentListPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Calls the injected constructor directly, with arguments in its order: model, view, error
   * handler, application, app manager.
   */
  public static CommentListPresenter newInstance(
      CommentListContract.Model model,
      CommentListContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new CommentListPresenter(model, rootView, handler, application, appManager);
  }
}
