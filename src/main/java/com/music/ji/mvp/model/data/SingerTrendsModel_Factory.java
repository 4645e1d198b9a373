/*
 * Provides SingerTrendsModel to Dagger. The factory keeps three providers, and get() pulls one
 * value from each to construct a new model per call. create builds a factory from providers, while
 * newInstance creates a model from plain values without touching providers. The arguments always
 * follow the injected constructor's order (repository manager, Gson, Application), so any change
 * to that constructor must be matched here.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingerTrendsModel_Factory implements Factory<SingerTrendsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SingerTrendsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SingerTrendsModel get() {
    // No instance is kept: repeated calls give separate models built from freshly read provider
    // values.
    return new SingerTrendsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SingerTrendsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SingerTrendsModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SingerTrendsModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new SingerTrendsModel(repositoryManager, gson, application);
  }
}
