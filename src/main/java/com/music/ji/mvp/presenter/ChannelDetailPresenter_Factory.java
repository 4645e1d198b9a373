/*
 * Supplies ChannelDetailPresenter objects to Dagger. Five providers are stored when the factory is
 * built. Each get() resolves all five and passes them to the presenter constructor in the order
 * model, view, error handler, application, app manager. create() wraps providers into a factory.
 * newInstance() accepts values that are already resolved.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ChannelDetailContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelDetailPresenter_Factory implements Factory<ChannelDetailPresenter> {
  private final Provider<ChannelDetailContract.Model> modelProvider;

  private final Provider<ChannelDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChannelDetailPresenter_Factory(
      Provider<ChannelDetailContract.Model> modelProvider,
      Provider<ChannelDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ChannelDetailPresenter get() {
    // Every call asks each provider again rather than keeping a value here, so whether two
    // presenters share a model or view depends on the scope of the provider that supplies it.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static ChannelDetailPresenter_Factory create(
      Provider<ChannelDetailContract.Model> modelProvider,
      Provider<ChannelDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChannelDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * The parameter order matches the presenter constructor exactly; a change to that constructor
   * means this method and get() have to change with it.
   */
  public static ChannelDetailPresenter newInstance(ChannelDetailContract.Model model, ChannelDetailContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new ChannelDetailPresenter(model, rootView, handler, application, appManager);
  }
}
