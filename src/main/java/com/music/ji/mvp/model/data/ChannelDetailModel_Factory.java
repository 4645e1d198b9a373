/*
 * Constructs ChannelDetailModel on Dagger's behalf: three providers are stored at construction,
 * get() reads one value from each and passes them to newInstance, and newInstance calls the
 * injected three-argument constructor. create is a static shortcut to the same public constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelDetailModel_Factory implements Factory<ChannelDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChannelDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChannelDetailModel get() {
    // Providers are queried on each call, in the order repository manager, Gson, Application. A
    // new model is built every time because nothing is cached.
    return newInstance(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ChannelDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChannelDetailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ChannelDetailModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new ChannelDetailModel(repositoryManager, gson, application);
  }
}
