/*
 * Dagger Factory that builds HomeMusicSquareModel. create wraps the three providers without
 * resolving them. get asks each provider in turn, in the order repository manager, Gson,
 * Application, and passes the results to newInstance, which calls the three-argument constructor,
 * so each get returns a new model.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMusicSquareModel_Factory implements Factory<HomeMusicSquareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeMusicSquareModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Dependencies are resolved at this point, not when the factory is created. Any failure in a
   * provider surfaces here.
   */
  @Override
  public HomeMusicSquareModel get() {
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HomeMusicSquareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeMusicSquareModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HomeMusicSquareModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new HomeMusicSquareModel(repositoryManager, gson, application);
  }
}
