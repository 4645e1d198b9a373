/*
 * Dagger Factory for StoreItemContract.Model. get() obtains a StoreItemModel from the provider,
 * hands it to the module's provideMineModel and rejects null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.StoreItemContract;
import com.music.ji.mvp.model.data.StoreItemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreItemModule_ProvideMineModelFactory implements Factory<StoreItemContract.Model> {
  private final StoreItemModule module;

  /**
   * Queried on every get(); the factory stores no model itself, so any reuse of instances comes
   * from this provider.
   */
  private final Provider<StoreItemModel> modelProvider;

  public StoreItemModule_ProvideMineModelFactory(
      StoreItemModule module, Provider<StoreItemModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StoreItemContract.Model get() {  
    return provideMineModel(module, modelProvider.get());
  }

  public static StoreItemModule_ProvideMineModelFactory create(
      StoreItemModule module, Provider<StoreItemModel> modelProvider) {  
    return new StoreItemModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static StoreItemContract.Model provideMineModel(
      StoreItemModule instance, StoreItemModel model) {  
    // A null from the module becomes a NullPointerException with this message instead of being
    // passed on to the consumer.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
