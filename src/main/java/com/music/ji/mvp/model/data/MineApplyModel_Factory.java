/*
 * Dagger factory for MineApplyModel. It holds one provider for each constructor argument. Each
 * get() call reads the three providers in order and passes their values to the injecting
 * constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineApplyModel_Factory implements Factory<MineApplyModel> {
  /**
   * Supplies the repository manager through which the built model obtains CircleService.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MineApplyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Makes a new MineApplyModel each time it is called; nothing is stored between calls.
   */
  @Override
  public MineApplyModel get() {  
    MineApplyModel instance = newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    return instance;
  }

  public static MineApplyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
      return new MineApplyModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Creates the model from values the caller already holds, without providers; get() goes through
   * this method.
   */
  public static MineApplyModel newInstance(IRepositoryManager repositoryManager, Gson gson, Application application) {  
    return new MineApplyModel(repositoryManager, gson, application);
  }
}
