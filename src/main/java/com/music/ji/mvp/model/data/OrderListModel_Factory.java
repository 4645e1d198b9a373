/*
 * Dagger factory for OrderListModel. It stores three providers. Each get() pulls the repository
 * manager, Gson and Application in that order and feeds them to the injecting constructor.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListModel_Factory implements Factory<OrderListModel> {
  /**
   * Supplies the repository manager through which the built model reaches OrderService.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrderListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new OrderListModel each time it is called, because this class keeps no instance.
   */
  @Override
  public OrderListModel get() {  
    OrderListModel instance = newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    return instance;
  }

  public static OrderListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
      return new OrderListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Creates the model from values already available, without providers; get() calls this method.
   */
  public static OrderListModel newInstance(IRepositoryManager repositoryManager, Gson gson, Application application) {  
    return new OrderListModel(repositoryManager, gson, application);
  }
}
