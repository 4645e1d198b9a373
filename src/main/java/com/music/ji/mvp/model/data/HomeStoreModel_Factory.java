/*
 * Dagger Factory that builds HomeStoreModel. The static create method stores three providers
 * untouched. Each get pulls the repository manager, Gson and Application in that order and hands
 * them to newInstance, which calls the three-argument constructor, so every call yields a new
 * model.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeStoreModel_Factory implements Factory<HomeStoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeStoreModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * All three providers are queried again on every call; this factory caches nothing.
   */
  @Override
  public HomeStoreModel get() {
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HomeStoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeStoreModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HomeStoreModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new HomeStoreModel(repositoryManager, gson, application);
  }
}
