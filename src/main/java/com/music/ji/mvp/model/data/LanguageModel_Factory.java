/*
 * Supplies LanguageModel objects to Dagger by pulling a repository manager, a Gson and the
 * Application from three providers and passing them to the three-argument constructor. create()
 * wraps the providers into a factory, get() resolves them, and newInstance() builds the model from
 * values the caller already holds.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageModel_Factory implements Factory<LanguageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LanguageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LanguageModel get() {
    // No result is stored, so each call asks every provider again, in constructor parameter order,
    // and returns a new LanguageModel.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LanguageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LanguageModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LanguageModel newInstance(IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new LanguageModel(repositoryManager, gson, application);
  }
}
