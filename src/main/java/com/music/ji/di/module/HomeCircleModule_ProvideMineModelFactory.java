/*
 * Supplies HomeCircleContract.Model by getting a HomeCircleModel from modelProvider and passing it
 * through HomeCircleModule.provideMineModel, which returns the same object as the contract type.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeCircleContract;
import com.music.ji.mvp.model.data.HomeCircleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeCircleModule_ProvideMineModelFactory implements Factory<HomeCircleContract.Model> {
  private final HomeCircleModule module;

  /**
   * Queried on every get(), so whether the model is new or shared depends on how this provider is
   * scoped.
   */
  private final Provider<HomeCircleModel> modelProvider;

  public HomeCircleModule_ProvideMineModelFactory(
      HomeCircleModule module, Provider<HomeCircleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeCircleContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  /**
   * Static entry point that wraps the module and provider without calling either yet.
   */
  public static HomeCircleModule_ProvideMineModelFactory create(
      HomeCircleModule module, Provider<HomeCircleModel> modelProvider) {
    return new HomeCircleModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static HomeCircleContract.Model provideMineModel(
      HomeCircleModule instance, HomeCircleModel model) {
    // Stops with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
