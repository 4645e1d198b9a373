/*
 * Produces SquareEliteModel instances for the injection graph. The constructor stores providers
 * for the repository manager, Gson and Application. Each get() pulls one value from each provider
 * and forwards them to newInstance, which calls the model's injected constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquareEliteModel_Factory implements Factory<SquareEliteModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SquareEliteModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SquareEliteModel get() {
    // Each call creates a separate model, because this factory keeps no instance between calls.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the providers without calling get() on any of
   * them.
   */
  public static SquareEliteModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SquareEliteModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SquareEliteModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new SquareEliteModel(repositoryManager, gson, application);
  }
}
