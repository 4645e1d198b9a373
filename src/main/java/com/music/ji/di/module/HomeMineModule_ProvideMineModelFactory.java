/*
 * Supplies HomeMineContract.Model: get() takes a HomeMineModel from modelProvider and hands it to
 * HomeMineModule.provideMineModel, which returns the same object as the contract type.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeMineContract;
import com.music.ji.mvp.model.data.HomeMineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeMineModule_ProvideMineModelFactory implements Factory<HomeMineContract.Model> {
  private final HomeMineModule module;

  /**
   * Queried on each get(); whether callers share a model depends on how this provider is scoped.
   */
  private final Provider<HomeMineModel> modelProvider;

  public HomeMineModule_ProvideMineModelFactory(
      HomeMineModule module, Provider<HomeMineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeMineContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  /**
   * Stores both inputs without calling them.
   */
  public static HomeMineModule_ProvideMineModelFactory create(
      HomeMineModule module, Provider<HomeMineModel> modelProvider) {
    return new HomeMineModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static HomeMineContract.Model provideMineModel(
      HomeMineModule instance, HomeMineModel model) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
