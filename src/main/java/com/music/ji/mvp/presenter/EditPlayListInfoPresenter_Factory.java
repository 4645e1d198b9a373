/*
 * Supplies EditPlayListInfoPresenter objects through the Dagger Factory interface. It stores a
 * Provider for each of the presenter's five constructor arguments. get resolves all of them and
 * forwards the values to newInstance. create and newInstance are static entry points: one builds
 * the factory from providers, the other builds a presenter from plain values.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.EditPlayListInfoContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditPlayListInfoPresenter_Factory implements Factory<EditPlayListInfoPresenter> {
  /**
   * The providers are held as final fields and are never replaced. Their order mirrors the
   * presenter constructor: model, root view, error handler, application, app manager.
   */
  private final Provider<EditPlayListInfoContract.Model> modelProvider;

  private final Provider<EditPlayListInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public EditPlayListInfoPresenter_Factory(Provider<EditPlayListInfoContract.Model> modelProvider,
      Provider<EditPlayListInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public EditPlayListInfoPresenter get() {
    // Every call asks all five providers again and constructs a new presenter, so any sharing of
    // instances depends on what the providers return.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static EditPlayListInfoPresenter_Factory create(
      Provider<EditPlayListInfoContract.Model> modelProvider,
      Provider<EditPlayListInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new EditPlayListInfoPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Used by get, and usable without Dagger when all five values are already at hand.
   */
  public static EditPlayListInfoPresenter newInstance(EditPlayListInfoContract.Model model,
      EditPlayListInfoContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new EditPlayListInfoPresenter(model, rootView, handler, application, appManager);
  }
}
