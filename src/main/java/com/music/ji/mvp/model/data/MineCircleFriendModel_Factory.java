/*
 * Dagger factory for MineCircleFriendModel. It keeps three providers, and on each get() it pulls
 * the repository manager, the Gson and the Application in that order, then hands them to the
 * injecting constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineCircleFriendModel_Factory implements Factory<MineCircleFriendModel> {
  /**
   * Source of the repository manager that the built model uses to reach FocusService.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MineCircleFriendModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a newly built model on every call; this factory holds no instance of its own.
   */
  @Override
  public MineCircleFriendModel get() {  
    MineCircleFriendModel instance = newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    return instance;
  }

  public static MineCircleFriendModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
      return new MineCircleFriendModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model from supplied values without touching any provider; get() delegates here.
   */
  public static MineCircleFriendModel newInstance(IRepositoryManager repositoryManager, Gson gson, Application application) {  
    return new MineCircleFriendModel(repositoryManager, gson, application);
  }
}
