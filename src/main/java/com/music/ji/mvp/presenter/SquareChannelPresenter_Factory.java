/*
 * Produces SquareChannelPresenter instances for Dagger. It keeps one provider for each of the
 * presenter's five constructor arguments, in the constructor's order. get draws a value from every
 * provider and builds a new presenter through newInstance, so caching depends on the component,
 * not on this class. create is the static entry that wraps the providers. newInstance calls the
 * constructor directly with ready values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SquareChannelContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SquareChannelPresenter_Factory implements Factory<SquareChannelPresenter> {
  private final Provider<SquareChannelContract.Model> modelProvider;

  private final Provider<SquareChannelContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SquareChannelPresenter_Factory(
      Provider<SquareChannelContract.Model> modelProvider,
      Provider<SquareChannelContract.View> rootViewProvider,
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
   * Calling this twice reads each provider twice and builds two presenters.
   */
  @Override
  public SquareChannelPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers, so no dependency is resolved before get.
   */
  public static SquareChannelPresenter_Factory create(
      Provider<SquareChannelContract.Model> modelProvider,
      Provider<SquareChannelContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SquareChannelPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Forwards the arguments in the constructor's order, which must stay in step with the
   * presenter's constructor.
   */
  public static SquareChannelPresenter newInstance(
      SquareChannelContract.Model model,
      SquareChannelContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new SquareChannelPresenter(model, rootView, handler, application, appManager);
  }
}
