/*
 * Builds HomeCircleModel for Dagger from one Provider for each dependency of the injecting
 * constructor. create keeps the providers, get takes a value from each and forwards them to
 * newInstance, and newInstance calls the constructor directly with values the caller already has.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCircleModel_Factory implements Factory<HomeCircleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeCircleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeCircleModel get() {
    // Each call produces a new model from newly resolved provider values. Keeping one shared
    // instance depends on scoping outside this factory.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HomeCircleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeCircleModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HomeCircleModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new HomeCircleModel(repositoryManager, gson, application);
  }
}
