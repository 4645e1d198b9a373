/*
 * Supplies AddPersonModel instances. It stores providers for the repository manager, Gson and
 * Application and resolves them only when get() is called, so every get() builds a new model
 * through the injecting constructor. The static create() wraps providers into a factory, while
 * newInstance() builds a model from values that are already resolved.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPersonModel_Factory implements Factory<AddPersonModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddPersonModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddPersonModel get() {
    // Each call asks all three providers again, so this class itself keeps no value from one call
    // to the next.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AddPersonModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddPersonModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AddPersonModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new AddPersonModel(repositoryManager, gson, application);
  }
}
