/*
 * Dagger factory that builds a PersonListModel from three providers. get() pulls a value from each
 * provider and passes them to newInstance, which calls the three-argument constructor, so the
 * provider order must match that constructor's parameters. The factory holds no model itself, so
 * any reuse under the fragment scope has to come from whatever wraps it.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonListModel_Factory implements Factory<PersonListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PersonListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersonListModel get() {
    // Every call asks each provider again and returns a new model.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PersonListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PersonListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static PersonListModel newInstance(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    return new PersonListModel(repositoryManager, mGson, mApplication);
  }
}
