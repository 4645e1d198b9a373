/*
 * Supplies StyleListPresenter objects to Dagger through five final Provider fields, one per
 * constructor argument. get() asks each provider for its value at call time and forwards them, in
 * constructor order, to newInstance, which runs the presenter constructor. create is the static
 * way to build the factory, and newInstance lets code with resolved values construct a presenter
 * without providers.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.StyleListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StyleListPresenter_Factory implements Factory<StyleListPresenter> {
  private final Provider<StyleListContract.Model> modelProvider;

  private final Provider<StyleListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only records the providers; none of them is invoked here.
   */
  public StyleListPresenter_Factory(
      Provider<StyleListContract.Model> modelProvider,
      Provider<StyleListContract.View> rootViewProvider,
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
   * Each call returns a newly constructed presenter, with arguments taken from the providers at
   * that moment.
   */
  @Override
  public StyleListPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static StyleListPresenter_Factory create(
      Provider<StyleListContract.Model> modelProvider,
      Provider<StyleListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new StyleListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Parameter order mirrors the presenter constructor: model, view, error handler, application,
   * app manager.
   */
  public static StyleListPresenter newInstance(
      StyleListContract.Model model,
      StyleListContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new StyleListPresenter(
        model, rootView, handler, application, appManager);
  }
}
