/*
 * Creates LauncherModel objects for Dagger from providers of the repository manager, Gson and
 * Application. get() resolves the three providers in constructor order and passes them to
 * newInstance, which calls the @Inject constructor of LauncherModel. create() builds the factory
 * from those providers.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherModel_Factory implements Factory<LauncherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LauncherModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LauncherModel get() {
    // Each call queries all three providers again and builds a fresh LauncherModel, so this
    // factory on its own never reuses an instance.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LauncherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LauncherModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LauncherModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new LauncherModel(repositoryManager, gson, application);
  }
}
