/*
 * Supplies EditPlayListModel to Dagger from three providers, one for each argument of the
 * injecting constructor. create stores the providers, get reads all three and hands them to
 * newInstance, and newInstance is a plain call to that constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPlayListModel_Factory implements Factory<EditPlayListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EditPlayListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditPlayListModel get() {
    // Each call builds a new model from new provider values. Any reuse of a single instance has to
    // come from scoping around this factory, not from the factory itself.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static EditPlayListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EditPlayListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static EditPlayListModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new EditPlayListModel(repositoryManager, gson, application);
  }
}
