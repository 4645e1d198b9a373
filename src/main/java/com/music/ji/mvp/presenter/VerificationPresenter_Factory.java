/*
 * Builds VerificationPresenter instances for Dagger from five providers that line up with the
 * presenter constructor. get() resolves each provider afresh and hands the values to newInstance,
 * so two calls give two separate presenters. create wraps providers in a new factory, and
 * newInstance builds a presenter from values the caller already holds. The factory keeps only its
 * providers and no presenter.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.VerificationContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerificationPresenter_Factory implements Factory<VerificationPresenter> {
  /**
   * The providers are final and set once in the constructor; they are read only in get().
   */
  private final Provider<VerificationContract.Model> modelProvider;

  private final Provider<VerificationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public VerificationPresenter_Factory(
      Provider<VerificationContract.Model> modelProvider,
      Provider<VerificationContract.View> rootViewProvider,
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
  public VerificationPresenter get() {
    // A new presenter is built on each call; nothing here reuses an earlier one.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static VerificationPresenter_Factory create(
      Provider<VerificationContract.Model> modelProvider,
      Provider<VerificationContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new VerificationPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * This builds a presenter straight from already-resolved arguments, given in the same order that
   * get() uses.
   */
  public static VerificationPresenter newInstance(VerificationContract.Model model, VerificationContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    return new VerificationPresenter(model, rootView, handler, application, appManager);
  }
}
