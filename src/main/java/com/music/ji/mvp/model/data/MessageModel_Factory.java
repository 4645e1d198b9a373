/*
 * Dagger factory for MessageModel. The constructor stores three providers. Each get() takes one
 * value from each provider, in argument order, and passes them to the injecting constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModel_Factory implements Factory<MessageModel> {
  /**
   * Supplies the repository manager that every service call of the built model goes through.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new MessageModel on every call, because this class caches no instance.
   */
  @Override
  public MessageModel get() {  
    MessageModel instance = newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    return instance;
  }

  public static MessageModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
      return new MessageModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model straight from ready values, with no providers involved; get() delegates here.
   */
  public static MessageModel newInstance(IRepositoryManager repositoryManager, Gson gson, Application application) {  
    return new MessageModel(repositoryManager, gson, application);
  }
}
