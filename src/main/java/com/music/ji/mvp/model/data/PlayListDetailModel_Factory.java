/*
 * Dagger factory for PlayListDetailModel. It stores three providers, and get() takes one value
 * from each and hands them to newInstance, which calls the three-argument constructor in the same
 * order. Because the factory keeps no instance, each get() yields a new model; reuse within the
 * fragment scope must be supplied by the provider that wraps this factory.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayListDetailModel_Factory implements Factory<PlayListDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PlayListDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayListDetailModel get() {
    // The repository manager, Gson and Application are fetched on each call, not cached here.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PlayListDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PlayListDetailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static PlayListDetailModel newInstance(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    return new PlayListDetailModel(repositoryManager, mGson, mApplication);
  }
}
