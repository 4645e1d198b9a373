/*
 * Supplies UserListModel instances to Dagger. The three providers sit unused until get() runs.
 * Each get() call reads every provider once, in repository manager, Gson, Application order, and
 * returns a newly constructed model.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListModel_Factory implements Factory<UserListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserListModel get() {
    // Nothing is memoised, so every call builds a distinct model.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static UserListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds a model directly from concrete arguments and skips the providers.
   */
  public static UserListModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new UserListModel(repositoryManager, gson, application);
  }
}
