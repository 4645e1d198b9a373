/*
 * Builds StyleByParentListModel objects for dependency injection. Providers for the repository
 * manager, Gson and Application are stored at construction. get() resolves all three and passes
 * them to newInstance, which calls the injected constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyleByParentListModel_Factory implements Factory<StyleByParentListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public StyleByParentListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StyleByParentListModel get() {
    // The providers are read on each call and no result is cached, so each get() yields a separate
    // model.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static constructor wrapper; it stores the providers without calling any of them.
   */
  public static StyleByParentListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new StyleByParentListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static StyleByParentListModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new StyleByParentListModel(repositoryManager, gson, application);
  }
}
