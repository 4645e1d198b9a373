/*
 * Dagger factory for ReportModel. It keeps three providers; get() takes one value from each and
 * passes them to newInstance, which calls the three-argument constructor with the repository
 * manager, Gson and Application in that order. The factory holds no model, so each get() creates a
 * new one and scoped reuse must come from the provider around it.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportModel_Factory implements Factory<ReportModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReportModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportModel get() {
    // Values are fetched from the providers on each call.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ReportModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ReportModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ReportModel newInstance(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    return new ReportModel(repositoryManager, mGson, mApplication);
  }
}
