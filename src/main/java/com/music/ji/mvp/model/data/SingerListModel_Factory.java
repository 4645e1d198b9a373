/*
 * Produces SingerListModel for Dagger. The constructor stores three providers, and get() pulls a
 * value from each and constructs a new model every time it is called. The static create builds the
 * factory from providers, while newInstance bypasses providers and takes concrete values.
 * Parameters appear as repository manager, Gson, Application, matching the injected constructor,
 * which must stay in step with this class.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingerListModel_Factory implements Factory<SingerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SingerListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SingerListModel get() {
    // No caching happens here: each get() queries the providers anew and builds a separate model.
    return new SingerListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SingerListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SingerListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SingerListModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new SingerListModel(repositoryManager, gson, application);
  }
}
