/*
 * Builds CircleEditModel instances for the dependency graph. It pulls a repository manager, a Gson
 * and an Application from three providers and passes them to the model's injected constructor.
 * create wraps the providers once, and get resolves them and constructs through newInstance.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleEditModel_Factory implements Factory<CircleEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CircleEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks every provider again and constructs a new model. Any reuse per fragment comes
   * from the scope around this factory, not from here.
   */
  @Override
  public CircleEditModel get() {
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static CircleEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CircleEditModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds a model directly from ready values. The argument order matches the constructor:
   * repository manager, Gson, Application.
   */
  public static CircleEditModel newInstance(
      IRepositoryManager repositoryManager,
      Gson gson,
      Application application) {
    return new CircleEditModel(repositoryManager, gson, application);
  }
}
