/*
 * Creates SingerCDModel for Dagger from three providers. get() reads each provider on every call
 * and constructs a new model, so this factory never shares an instance. create only wraps the
 * providers, and newInstance skips them and takes finished values. The argument order (repository
 * manager, Gson, Application) matches the injected constructor and must change together with it.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingerCDModel_Factory implements Factory<SingerCDModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SingerCDModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SingerCDModel get() {
    return new SingerCDModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  public static SingerCDModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SingerCDModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Takes the dependencies directly, so it neither reads providers nor needs a factory instance.
   */
  public static SingerCDModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new SingerCDModel(repositoryManager, gson, application);
  }
}
