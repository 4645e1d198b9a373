/*
 * Dagger factory for SearchCircleModel. The three providers are stored when the factory is built;
 * get() reads each once and passes the values to newInstance, which forwards them to the
 * three-argument constructor in the same order. The factory caches nothing, so each get() yields a
 * new model and reuse within the fragment scope must come from whatever wraps it.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCircleModel_Factory implements Factory<SearchCircleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchCircleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchCircleModel get() {
    // A new model per call, built from values the providers return at that moment.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SearchCircleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchCircleModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SearchCircleModel newInstance(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    return new SearchCircleModel(repositoryManager, mGson, mApplication);
  }
}
