/*
 * Supplies VerificationModel instances to Dagger. Construction stores the providers without
 * calling them. Each get() call resolves the repository manager, Gson and Application once each,
 * in that order, and returns a new model built from them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationModel_Factory implements Factory<VerificationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VerificationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerificationModel get() {
    // A fresh model comes back on every call, because this factory keeps no instance.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static constructor helper that only captures the providers, so none of them is touched until
   * get() runs.
   */
  public static VerificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VerificationModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static VerificationModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new VerificationModel(repositoryManager, gson, application);
  }
}
