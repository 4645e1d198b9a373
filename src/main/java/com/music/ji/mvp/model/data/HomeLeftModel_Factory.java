/*
 * Dagger Factory that builds HomeLeftModel. The static create method stores three providers
 * without touching them. Each get call then pulls the repository manager, Gson and Application in
 * that order and passes them to newInstance, which invokes the three-argument constructor, so
 * every call yields a new model.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeLeftModel_Factory implements Factory<HomeLeftModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeLeftModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Provider resolution happens here rather than in the constructor. A provider that fails
   * therefore fails only when a model is requested.
   */
  @Override
  public HomeLeftModel get() {
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HomeLeftModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeLeftModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HomeLeftModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new HomeLeftModel(repositoryManager, gson, application);
  }
}
