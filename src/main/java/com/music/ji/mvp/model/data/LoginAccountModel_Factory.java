/*
 * Produces LoginAccountModel instances for Dagger, holding providers for the repository manager,
 * Gson and Application. create() builds the factory from those providers, get() resolves them on
 * demand, and newInstance() builds the model directly from ready values.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginAccountModel_Factory implements Factory<LoginAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginAccountModel get() {
    // Providers are read in the constructor's parameter order, and every call yields a new
    // LoginAccountModel because nothing is stored between calls.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LoginAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginAccountModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LoginAccountModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    // Uses the three-argument constructor, so the returned model has Gson and Application set.
    return new LoginAccountModel(repositoryManager, gson, application);
  }
}
