/*
 * Creates LrcShareModel objects for Dagger from providers of the repository manager, Gson and
 * Application. get() resolves the three providers in constructor order and delegates to
 * newInstance, which calls the three-argument LrcShareModel constructor; create() builds the
 * factory from those providers.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LrcShareModel_Factory implements Factory<LrcShareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LrcShareModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LrcShareModel get() {
    // Each call asks every provider again and returns a fresh LrcShareModel, so this factory alone
    // never shares an instance.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LrcShareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LrcShareModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LrcShareModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new LrcShareModel(repositoryManager, gson, application);
  }
}
