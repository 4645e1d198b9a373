/*
 * Dagger factory for PlayListSearchModel. The three providers are stored at construction; get()
 * reads each once and passes the values to newInstance, which forwards them to the three-argument
 * constructor in that order. Nothing is cached in the factory, so each get() creates another model
 * and fragment-scoped reuse must come from the provider wrapping it.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayListSearchModel_Factory implements Factory<PlayListSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PlayListSearchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayListSearchModel get() {
    // A fresh model per call; the providers decide whether their values are shared.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PlayListSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PlayListSearchModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static PlayListSearchModel newInstance(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    return new PlayListSearchModel(repositoryManager, mGson, mApplication);
  }
}
