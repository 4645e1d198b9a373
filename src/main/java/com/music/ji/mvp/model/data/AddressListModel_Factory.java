/*
 * Creates AddressListModel objects from three providers. The providers are stored as given and
 * read only inside get(), so the repository manager, Gson and Application are fetched when a model
 * is needed, not when the factory is built. create() is the static way to obtain the factory, and
 * newInstance() calls the injecting constructor directly.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListModel_Factory implements Factory<AddressListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddressListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddressListModel get() {
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AddressListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddressListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * get() also goes through this method, so both paths build the model the same way.
   */
  public static AddressListModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new AddressListModel(repositoryManager, gson, application);
  }
}
