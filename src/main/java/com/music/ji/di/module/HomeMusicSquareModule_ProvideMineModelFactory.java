/*
 * Supplies HomeMusicSquareContract.Model by taking a HomeMusicSquareModel from modelProvider and
 * passing it through HomeMusicSquareModule.provideMineModel, which returns the same object as the
 * contract type. The provider is asked on every get(), so whether one model is shared depends on
 * that provider's scope.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeMusicSquareContract;
import com.music.ji.mvp.model.data.HomeMusicSquareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeMusicSquareModule_ProvideMineModelFactory implements Factory<HomeMusicSquareContract.Model> {
  private final HomeMusicSquareModule module;

  private final Provider<HomeMusicSquareModel> modelProvider;

  public HomeMusicSquareModule_ProvideMineModelFactory(
      HomeMusicSquareModule module, Provider<HomeMusicSquareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeMusicSquareContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  /**
   * Stores the module and provider only; nothing is built until get().
   */
  public static HomeMusicSquareModule_ProvideMineModelFactory create(
      HomeMusicSquareModule module, Provider<HomeMusicSquareModel> modelProvider) {
    return new HomeMusicSquareModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static HomeMusicSquareContract.Model provideMineModel(
      HomeMusicSquareModule instance, HomeMusicSquareModel model) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
