/*
 * Supplies SubmitCircleModel instances to Dagger. Construction only stores the three providers.
 * Every get() call reads each provider once, in repository manager, Gson, Application order, and
 * wraps the values in a brand-new model.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitCircleModel_Factory implements Factory<SubmitCircleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SubmitCircleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SubmitCircleModel get() {
    // No instance is kept between calls, so any reuse has to happen outside this factory.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that wraps the providers without invoking them, so no dependency is
   * resolved until get() is called.
   */
  public static SubmitCircleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SubmitCircleModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SubmitCircleModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new SubmitCircleModel(repositoryManager, gson, application);
  }
}
