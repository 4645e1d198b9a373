/*
 * Supplies LoginPhoneModel objects to Dagger by resolving providers for the repository manager,
 * Gson and Application and passing the values to the three-argument constructor. create() builds
 * the factory, get() resolves the providers, and newInstance() builds the model from values
 * already at hand.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPhoneModel_Factory implements Factory<LoginPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginPhoneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginPhoneModel get() {
    // No caching: each call reads all three providers in constructor parameter order and returns a
    // new LoginPhoneModel.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LoginPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginPhoneModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LoginPhoneModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new LoginPhoneModel(repositoryManager, gson, application);
  }
}
