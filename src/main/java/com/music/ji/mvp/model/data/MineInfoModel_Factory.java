/*
 * Dagger factory for MineInfoModel. It stores three providers. On each get() it takes one value
 * from each in argument order and builds the model through the injecting constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineInfoModel_Factory implements Factory<MineInfoModel> {
  /**
   * Supplies the repository manager from which the built model obtains its three services.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MineInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new MineInfoModel on each call, since this class keeps no instance.
   */
  @Override
  public MineInfoModel get() {  
    MineInfoModel instance = newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    return instance;
  }

  public static MineInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
      return new MineInfoModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Creates the model directly from values already in hand, with no providers; get() uses it.
   */
  public static MineInfoModel newInstance(IRepositoryManager repositoryManager, Gson gson, Application application) {  
    return new MineInfoModel(repositoryManager, gson, application);
  }
}
