/*
 * Supplies GoodsPayModel to Dagger from providers for the repository manager, Gson and
 * Application. create stores them, get resolves each one and delegates to newInstance, and
 * newInstance is a direct constructor call for code that already holds the three values.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsPayModel_Factory implements Factory<GoodsPayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodsPayModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodsPayModel get() {
    // Each call reads the three providers in argument order and builds a new model. This factory
    // caches nothing between calls.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static GoodsPayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoodsPayModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static GoodsPayModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new GoodsPayModel(repositoryManager, gson, application);
  }
}
