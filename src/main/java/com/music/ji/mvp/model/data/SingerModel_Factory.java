/*
 * Supplies SingerModel to Dagger through three providers held in final fields. get() asks each
 * provider for a value and creates a fresh model on every call. create builds a factory around
 * given providers, and newInstance creates a model from direct values with no provider involved.
 * All paths use the injected constructor's parameter order (repository manager, Gson,
 * Application), which must be kept in step with it.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingerModel_Factory implements Factory<SingerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SingerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SingerModel get() {
    // A new model comes back on every call, so no instance is shared through this factory.
    return new SingerModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SingerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SingerModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SingerModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new SingerModel(repositoryManager, gson, application);
  }
}
