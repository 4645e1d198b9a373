/*
 * Dagger factory for RecentlySongModel. It keeps providers for the repository manager, Gson and
 * Application, and get() reads each once and passes them to newInstance, which calls the
 * three-argument constructor, so the argument order must match its parameters. The factory stores
 * no model, so scoped reuse has to be supplied around it.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlySongModel_Factory implements Factory<RecentlySongModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RecentlySongModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecentlySongModel get() {
    // Each call yields a new model built from freshly requested provider values.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static RecentlySongModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RecentlySongModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static RecentlySongModel newInstance(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    return new RecentlySongModel(repositoryManager, mGson, mApplication);
  }
}
