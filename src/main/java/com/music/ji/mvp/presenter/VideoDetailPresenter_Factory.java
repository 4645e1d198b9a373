/*
 * Builds VideoDetailPresenter instances for Dagger. The five providers captured at construction
 * are each asked for a value on every get(), and the values go straight to the presenter
 * constructor through newInstance. create() is the static entry point that wires the providers in.
 * newInstance() lets a caller that already holds the dependencies skip the providers.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.VideoDetailContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoDetailPresenter_Factory
    implements Factory<VideoDetailPresenter> {
  private final Provider<VideoDetailContract.Model> modelProvider;

  private final Provider<VideoDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public VideoDetailPresenter_Factory(
      Provider<VideoDetailContract.Model> modelProvider,
      Provider<VideoDetailContract.View> rootViewProvider,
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
  public VideoDetailPresenter get() {
    // Each call queries every provider again, so whether the model, view or handler is shared is
    // decided by the providers, not here. The argument order must match the presenter constructor.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static VideoDetailPresenter_Factory create(
      Provider<VideoDetailContract.Model> modelProvider,
      Provider<VideoDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new VideoDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Performs no checks; the arguments, null or not, are handed on unchanged.
   */
  public static VideoDetailPresenter newInstance(VideoDetailContract.Model model,
      VideoDetailContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new VideoDetailPresenter(model, rootView, handler, application, appManager);
  }
}
