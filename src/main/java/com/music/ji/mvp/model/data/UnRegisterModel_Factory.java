/*
 * Supplies UnRegisterModel instances to Dagger. The providers are captured at construction and
 * consulted only inside get(). Each get() pulls one repository manager, one Gson and one
 * Application and builds a fresh model from them in that order.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnRegisterModel_Factory implements Factory<UnRegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UnRegisterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UnRegisterModel get() {
    // Calling this twice yields two separate models, because this class holds no cached instance.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static UnRegisterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UnRegisterModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Direct construction path that takes already-resolved values instead of providers.
   */
  public static UnRegisterModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new UnRegisterModel(repositoryManager, gson, application);
  }
}
