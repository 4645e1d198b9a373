/*
 * Dagger factory for RecommendModel. It holds providers for the repository manager, Gson and
 * Application; get() reads each once and passes them to newInstance, which calls RecommendModel's
 * three-argument constructor with the values in that order. No instance is cached here, so every
 * get() builds a new model and any scoped reuse belongs to the provider wrapping this factory.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendModel_Factory implements Factory<RecommendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RecommendModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecommendModel get() {
    // Provider values are requested anew on every call.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static RecommendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RecommendModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static RecommendModel newInstance(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    return new RecommendModel(repositoryManager, mGson, mApplication);
  }
}
