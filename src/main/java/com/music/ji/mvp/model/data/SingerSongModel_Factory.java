/*
 * Builds SingerSongModel for Dagger. Three providers are stored once, and get() reads each of them
 * to construct a new model on every call. The static create wraps providers, while newInstance
 * accepts ready values and skips the providers entirely. The order repository manager, Gson,
 * Application matches the injected constructor, so any reordering or added parameter there must be
 * copied here.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingerSongModel_Factory implements Factory<SingerSongModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SingerSongModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SingerSongModel get() {
    // Each call re-reads the providers and returns a fresh model rather than a cached one.
    return new SingerSongModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SingerSongModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SingerSongModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SingerSongModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new SingerSongModel(repositoryManager, gson, application);
  }
}
