/*
 * Supplies StyleListModel instances to Dagger. The three providers are stored when the factory is
 * built but are not read until get() runs. Each get() then asks every provider for one value and
 * passes the values, in repository manager, Gson, Application order, to a new model.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyleListModel_Factory implements Factory<StyleListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public StyleListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StyleListModel get() {
    // Nothing is cached here, so two calls return two distinct models that may share whatever the
    // providers hand back.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static StyleListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new StyleListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds a model straight from ready values and bypasses the providers entirely.
   */
  public static StyleListModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new StyleListModel(repositoryManager, gson, application);
  }
}
