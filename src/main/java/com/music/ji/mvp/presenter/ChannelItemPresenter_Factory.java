/*
 * Supplies ChannelItemPresenter objects to Dagger from five stored providers. get() resolves
 * model, view, error handler, application and app manager on each call and hands them to the
 * presenter constructor in that order. create() builds the factory from providers. newInstance()
 * skips the providers for callers that already hold the values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ChannelItemContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelItemPresenter_Factory implements Factory<ChannelItemPresenter> {
  private final Provider<ChannelItemContract.Model> modelProvider;

  private final Provider<ChannelItemContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChannelItemPresenter_Factory(
      Provider<ChannelItemContract.Model> modelProvider,
      Provider<ChannelItemContract.View> rootViewProvider,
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
  public ChannelItemPresenter get() {
    // No value is kept between calls, so any sharing of model or view across presenters comes only
    // from how each provider is scoped.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static ChannelItemPresenter_Factory create(
      Provider<ChannelItemContract.Model> modelProvider,
      Provider<ChannelItemContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChannelItemPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * The arguments mirror the presenter's constructor one for one, so a signature change there
   * means updating this method and get() as well.
   */
  public static ChannelItemPresenter newInstance(ChannelItemContract.Model model, ChannelItemContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new ChannelItemPresenter(model, rootView, handler, application, appManager);
  }
}
