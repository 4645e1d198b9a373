/*
 * Builds ActionCenterModel instances for Dagger. The three providers are stored as given and are
 * asked for their values only when get() runs, so each get() call makes a new model from the
 * current repository manager, Gson and Application. create() is the static way to obtain the
 * factory, and newInstance() builds a model directly from values the caller already holds.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionCenterModel_Factory implements Factory<ActionCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ActionCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActionCenterModel get() {
    // The providers are read in the order of the constructor's parameters.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ActionCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ActionCenterModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ActionCenterModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new ActionCenterModel(repositoryManager, gson, application);
  }
}
