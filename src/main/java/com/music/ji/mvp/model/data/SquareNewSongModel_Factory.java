/*
 * Builds SquareNewSongModel objects for dependency injection. The three providers are kept as
 * final fields. get() resolves them, and newInstance passes the values to the three-argument
 * constructor, so each returned model holds Gson and Application as well as the repository
 * manager.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquareNewSongModel_Factory implements Factory<SquareNewSongModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SquareNewSongModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SquareNewSongModel get() {
    // No caching takes place, so every get() returns a fresh SquareNewSongModel.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps the providers in a new factory and leaves resolving them to get().
   */
  public static SquareNewSongModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SquareNewSongModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SquareNewSongModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new SquareNewSongModel(repositoryManager, gson, application);
  }
}
