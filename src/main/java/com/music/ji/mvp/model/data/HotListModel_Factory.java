/*
 * Dagger Factory that builds HotListModel. create stores the three providers untouched. Each get
 * resolves the repository manager, Gson and Application in that order and passes them to
 * newInstance, which calls the three-argument constructor, so every call yields a new model.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotListModel_Factory implements Factory<HotListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HotListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Providers are resolved here on every call, so a failing provider fails only when a model is
   * requested.
   */
  @Override
  public HotListModel get() {
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HotListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HotListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HotListModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new HotListModel(repositoryManager, gson, application);
  }
}
