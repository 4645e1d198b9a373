/*
 * Builds MemberManagerModel objects for Dagger from providers of the repository manager, Gson and
 * Application. create() wraps the providers into a factory, get() resolves them and passes the
 * values to newInstance, and newInstance() calls the three-argument MemberManagerModel
 * constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberManagerModel_Factory implements Factory<MemberManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MemberManagerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MemberManagerModel get() {
    // Each call reads all three providers again, in constructor parameter order, and returns a new
    // MemberManagerModel; no instance is stored here.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static MemberManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MemberManagerModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MemberManagerModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new MemberManagerModel(repositoryManager, gson, application);
  }
}
