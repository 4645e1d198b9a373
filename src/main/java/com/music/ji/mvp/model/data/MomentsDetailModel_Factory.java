/*
 * Dagger factory for MomentsDetailModel. The constructor keeps three providers. Each get() asks
 * them for the repository manager, Gson and Application in that order and passes the values to the
 * injecting constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MomentsDetailModel_Factory implements Factory<MomentsDetailModel> {
  /**
   * Supplies the repository manager through which the built model obtains all four of its
   * services.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MomentsDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Creates a new MomentsDetailModel for every call; this factory stores none.
   */
  @Override
  public MomentsDetailModel get() {  
    MomentsDetailModel instance = newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    return instance;
  }

  public static MomentsDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
      return new MomentsDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model from ready values with no providers involved; get() delegates to it.
   */
  public static MomentsDetailModel newInstance(IRepositoryManager repositoryManager, Gson gson, Application application) {  
    return new MomentsDetailModel(repositoryManager, gson, application);
  }
}
