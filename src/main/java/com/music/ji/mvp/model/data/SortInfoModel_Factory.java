/*
 * Supplies SortInfoModel instances to dependency injection. The three providers are stored at
 * construction, and each get() reads a value from every provider and passes the values to the
 * model's three-argument constructor through newInstance. create() and newInstance() are static
 * alternatives for callers that hold providers or ready values.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortInfoModel_Factory implements Factory<SortInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SortInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SortInfoModel get() {
    // Nothing is cached here, so each call builds a new SortInfoModel from whatever the providers
    // return at that moment.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SortInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SortInfoModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips the providers entirely and is the single place where the model constructor is called.
   */
  public static SortInfoModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new SortInfoModel(repositoryManager, gson, application);
  }
}
