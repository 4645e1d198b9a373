/*
 * Builds SearchPlayListModel instances for Dagger. A factory instance holds three providers, and
 * each get() creates a fresh model from their current values. The static create only wraps
 * providers into a factory, and newInstance builds a model straight from ready values. Both paths
 * pass arguments in the injected constructor's order (repository manager, Gson, Application), so
 * any change to that constructor must be mirrored here.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPlayListModel_Factory implements Factory<SearchPlayListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchPlayListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchPlayListModel get() {
    return new SearchPlayListModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  public static SearchPlayListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchPlayListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SearchPlayListModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new SearchPlayListModel(repositoryManager, gson, application);
  }
}
