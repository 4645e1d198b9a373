/*
 * Supplies VipCenterModel instances to Dagger. The three providers are stored at construction and
 * consulted only in get(). Each get() call resolves them once, in repository manager, Gson,
 * Application order, and returns a newly built model.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipCenterModel_Factory implements Factory<VipCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VipCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VipCenterModel get() {
    // Nothing is cached, so each call yields a separate model.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static VipCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VipCenterModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs the model directly from concrete values, bypassing the providers.
   */
  public static VipCenterModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new VipCenterModel(repositoryManager, gson, application);
  }
}
