/*
 * Creates SquareSortModel objects for dependency injection. The constructor keeps three providers.
 * get() resolves the repository manager, Gson and Application and passes them through newInstance
 * to the model's injected constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquareSortModel_Factory implements Factory<SquareSortModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SquareSortModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SquareSortModel get() {
    // Because nothing is held between calls, every get() builds a new model.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static factory method that stores the providers and resolves none of them.
   */
  public static SquareSortModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SquareSortModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SquareSortModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new SquareSortModel(repositoryManager, gson, application);
  }
}
