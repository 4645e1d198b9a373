/*
 * Dagger Factory that builds HomeMineModel. create only keeps the three providers. get resolves
 * the repository manager, Gson and Application in that order on every call and passes them to
 * newInstance, which calls the three-argument constructor. newInstance is public, so a model can
 * also be built directly from ready-made dependencies.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMineModel_Factory implements Factory<HomeMineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeMineModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call produces a separate model, because newInstance always uses new.
   */
  @Override
  public HomeMineModel get() {
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HomeMineModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeMineModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HomeMineModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new HomeMineModel(repositoryManager, gson, application);
  }
}
