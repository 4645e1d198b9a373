package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.EditPlayListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for EditPlayListPresenter. The argument order in get(), create() and
 * newInstance() must match the presenter constructor.
 */
public final class EditPlayListPresenter_Factory implements Factory<EditPlayListPresenter> {
  private final Provider<EditPlayListContract.Model> modelProvider;

  private final Provider<EditPlayListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public EditPlayListPresenter_Factory(Provider<EditPlayListContract.Model> modelProvider,
      Provider<EditPlayListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public EditPlayListPresenter get() {
    // Every call asks each provider again and builds a new presenter. Any sharing of instances
    // depends on how the providers are scoped.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point that wraps the five providers without calling any of them.
   */
  public static EditPlayListPresenter_Factory create(
      Provider<EditPlayListContract.Model> modelProvider,
      Provider<EditPlayListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new EditPlayListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Builds the presenter from ready values without going through providers.
   */
  public static EditPlayListPresenter newInstance(EditPlayListContract.Model model,
      EditPlayListContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new EditPlayListPresenter(model, rootView, handler, application, appManager);
  }
}
