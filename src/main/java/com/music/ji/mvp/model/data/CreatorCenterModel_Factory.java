/*
 * Builds CreatorCenterModel instances for the dependency graph. It pulls a repository manager, a
 * Gson and an Application from three providers and passes them, in constructor order, to the
 * model's injected constructor. create wraps the providers and get resolves them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatorCenterModel_Factory implements Factory<CreatorCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CreatorCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call resolves every provider again and constructs a new model. Any per-fragment reuse
   * comes from the scope around this factory.
   */
  @Override
  public CreatorCenterModel get() {
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static CreatorCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CreatorCenterModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Lets callers create the model from values already in hand, without providers.
   */
  public static CreatorCenterModel newInstance(
      IRepositoryManager repositoryManager,
      Gson gson,
      Application application) {
    return new CreatorCenterModel(repositoryManager, gson, application);
  }
}
