/*
 * Dagger factory for PersonListPresenter, built the same way as the order factory: five providers,
 * resolved on each get and passed in constructor order.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.PersonListContract;
import com.lannovio.lib.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonListPresenter_Factory implements Factory<PersonListPresenter> {
  // Each provider is stored as given and is first read in get.
  private final Provider<PersonListContract.Model> modelProvider;

  private final Provider<PersonListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  // Only stores the providers; nothing is resolved until get runs.
  public PersonListPresenter_Factory(Provider<PersonListContract.Model> modelProvider,
      Provider<PersonListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  // Each call pulls one value from each of the five providers and returns a fresh presenter built
  // from them.
  @Override
  public PersonListPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  // Static entry equivalent to calling the constructor with the same five providers.
  public static PersonListPresenter_Factory create(
      Provider<PersonListContract.Model> modelProvider,
      Provider<PersonListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }

  // Builds a presenter straight from ready values, skipping the providers; get also goes through
  // here.
  public static PersonListPresenter newInstance(PersonListContract.Model model,
      PersonListContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new PersonListPresenter(model, rootView, handler, application, appManager);
  }
}
