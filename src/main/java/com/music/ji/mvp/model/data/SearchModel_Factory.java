/*
 * Dagger factory for SearchModel. It stores providers for the repository manager, Gson and
 * Application; get() reads one value from each and hands them to newInstance, which calls the
 * three-argument constructor in that order. With no instance cached here, each get() builds a new
 * model and scoped reuse has to be supplied by the provider wrapping it.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModel_Factory implements Factory<SearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchModel get() {
    // The providers are queried again on each call.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SearchModel newInstance(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    return new SearchModel(repositoryManager, mGson, mApplication);
  }
}
