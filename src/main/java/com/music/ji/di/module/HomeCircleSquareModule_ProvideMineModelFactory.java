/*
 * Supplies HomeCircleSquareContract.Model: get() takes a HomeCircleSquareModel from modelProvider,
 * then HomeCircleSquareModule.provideMineModel returns that same object as the contract type.
 * Because the provider is asked on each call, whether one model is shared depends on the
 * provider's scope.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeCircleSquareContract;
import com.music.ji.mvp.model.data.HomeCircleSquareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeCircleSquareModule_ProvideMineModelFactory implements Factory<HomeCircleSquareContract.Model> {
  private final HomeCircleSquareModule module;

  private final Provider<HomeCircleSquareModel> modelProvider;

  public HomeCircleSquareModule_ProvideMineModelFactory(
      HomeCircleSquareModule module, Provider<HomeCircleSquareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeCircleSquareContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  /**
   * Only stores the module and provider; nothing is built until get() is called.
   */
  public static HomeCircleSquareModule_ProvideMineModelFactory create(
      HomeCircleSquareModule module, Provider<HomeCircleSquareModel> modelProvider) {
    return new HomeCircleSquareModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static HomeCircleSquareContract.Model provideMineModel(
      HomeCircleSquareModule instance, HomeCircleSquareModel model) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
