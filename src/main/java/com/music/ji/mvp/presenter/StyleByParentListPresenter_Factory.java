/*
 * Creates StyleByParentListPresenter objects for Dagger. The factory holds one provider for each
 * of the five constructor arguments. On get() it reads every provider in constructor order and
 * hands the values to newInstance, which calls the presenter constructor. create wraps providers
 * into a factory, and newInstance covers callers that already have the values in hand.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.StyleByParentListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StyleByParentListPresenter_Factory implements Factory<StyleByParentListPresenter> {
  private final Provider<StyleByParentListContract.Model> modelProvider;

  private final Provider<StyleByParentListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers unchanged; resolution is deferred to get().
   */
  public StyleByParentListPresenter_Factory(
      Provider<StyleByParentListContract.Model> modelProvider,
      Provider<StyleByParentListContract.View> rootViewProvider,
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
   * Every call yields a distinct presenter; any sharing of the model, view or other arguments is
   * decided by the providers.
   */
  @Override
  public StyleByParentListPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static StyleByParentListPresenter_Factory create(
      Provider<StyleByParentListContract.Model> modelProvider,
      Provider<StyleByParentListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new StyleByParentListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Must list arguments in the presenter constructor's order: model, view, error handler,
   * application, app manager.
   */
  public static StyleByParentListPresenter newInstance(
      StyleByParentListContract.Model model,
      StyleByParentListContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new StyleByParentListPresenter(
        model, rootView, handler, application, appManager);
  }
}
