/*
 * Produces AddressModel instances. Providers for the repository manager, Gson and Application are
 * kept unchanged and resolved only when get() runs, and each call builds a new model through the
 * injecting constructor. create() is the static factory for the factory itself, and newInstance()
 * builds a model from values the caller already holds.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressModel_Factory implements Factory<AddressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddressModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddressModel get() {
    // The providers are read in the same order as the constructor's parameters.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AddressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddressModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AddressModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new AddressModel(repositoryManager, gson, application);
  }
}
