/*
 * Produces LanguagePresenter instances for dependency injection from five providers matching the
 * presenter's constructor. create wraps the providers in a factory. get asks each provider for a
 * value and passes the results to newInstance, which invokes the presenter constructor. No
 * presenter is retained, so every get call builds a new one. newInstance can also be used directly
 * when all five dependencies are already at hand.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.LanguageContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
  /**
   * Providers are held instead of values so each get resolves dependencies at call time.
   */
  private final Provider<LanguageContract.Model> modelProvider;

  private final Provider<LanguageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public LanguagePresenter_Factory(Provider<LanguageContract.Model> modelProvider,
      Provider<LanguageContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LanguagePresenter get() {
    // Argument order follows the constructor: model, view, handler, application, app manager.
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static LanguagePresenter_Factory create(Provider<LanguageContract.Model> modelProvider,
      Provider<LanguageContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new LanguagePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  public static LanguagePresenter newInstance(LanguageContract.Model model,
      LanguageContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new LanguagePresenter(model, rootView, handler, application, appManager);
  }
}
