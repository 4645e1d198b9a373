/*
 * Dagger Factory that builds HomeVideoModel. create stores the three providers without resolving
 * them. Each get pulls the repository manager, Gson and Application in that order and hands them
 * to newInstance, which calls the three-argument constructor, so every call yields a new model.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeVideoModel_Factory implements Factory<HomeVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call queries all three providers and builds a separate model; nothing is cached here.
   */
  @Override
  public HomeVideoModel get() {
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HomeVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeVideoModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HomeVideoModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new HomeVideoModel(repositoryManager, gson, application);
  }
}
