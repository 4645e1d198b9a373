/*
 * Supplies SingerHomeModel to Dagger. A factory instance keeps providers for the repository
 * manager, Gson and Application, and builds a new model from their values on each get(). The
 * static create wraps existing providers, and newInstance constructs a model from plain values
 * without any provider. Argument order everywhere follows the injected constructor, so any change
 * to that constructor's parameters must be repeated in all three places.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingerHomeModel_Factory implements Factory<SingerHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SingerHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SingerHomeModel get() {
    // Every call reads the providers again and returns a distinct model, so nothing is reused
    // between calls.
    return new SingerHomeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SingerHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SingerHomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SingerHomeModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new SingerHomeModel(repositoryManager, gson, application);
  }
}
