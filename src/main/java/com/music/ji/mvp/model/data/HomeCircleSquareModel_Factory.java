/*
 * Dagger Factory that builds HomeCircleSquareModel from three providers. create only stores the
 * providers and resolves nothing. When get runs, it pulls the repository manager, Gson and
 * Application in that order and hands them to newInstance, which calls the three-argument
 * constructor. newInstance can also be used directly with ready-made dependencies.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCircleSquareModel_Factory implements Factory<HomeCircleSquareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeCircleSquareModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks all three providers again and builds a separate model. Any sharing of instances
   * is left to the providers and to whatever uses this factory.
   */
  @Override
  public HomeCircleSquareModel get() {
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HomeCircleSquareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeCircleSquareModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HomeCircleSquareModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new HomeCircleSquareModel(repositoryManager, gson, application);
  }
}
