/*
 * Supplies HomeStoreContract.Model: get() pulls a HomeStoreModel from modelProvider and passes it
 * through HomeStoreModule.provideMineModel, which returns it as the contract type.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeStoreContract;
import com.music.ji.mvp.model.data.HomeStoreModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeStoreModule_ProvideMineModelFactory implements Factory<HomeStoreContract.Model> {
  private final HomeStoreModule module;

  /**
   * Asked again on each get(), so sharing one model depends on this provider's scope.
   */
  private final Provider<HomeStoreModel> modelProvider;

  public HomeStoreModule_ProvideMineModelFactory(
      HomeStoreModule module, Provider<HomeStoreModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeStoreContract.Model get() {
    // The model is fetched before the module method is called.
    return provideMineModel(module, modelProvider.get());
  }

  public static HomeStoreModule_ProvideMineModelFactory create(
      HomeStoreModule module, Provider<HomeStoreModel> modelProvider) {
    return new HomeStoreModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static HomeStoreContract.Model provideMineModel(
      HomeStoreModule instance, HomeStoreModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
