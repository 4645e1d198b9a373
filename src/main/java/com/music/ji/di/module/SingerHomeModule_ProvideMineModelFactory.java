/*
 * Supplies a SingerHomeContract.Model to Dagger in two steps. modelProvider yields a
 * SingerHomeModel, and SingerHomeModule.provideMineModel returns it under the contract type.
 * Preconditions then guarantees the result is not null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerHomeContract;
import com.music.ji.mvp.model.data.SingerHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingerHomeModule_ProvideMineModelFactory implements Factory<SingerHomeContract.Model> {
  private final SingerHomeModule module;

  /**
   * Called on every get, so whether the model is shared depends on how SingerHomeModel itself is
   * bound.
   */
  private final Provider<SingerHomeModel> modelProvider;

  public SingerHomeModule_ProvideMineModelFactory(SingerHomeModule module,
      Provider<SingerHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SingerHomeContract.Model get() {
    // The dependency is fetched first; any error in constructing SingerHomeModel is raised before
    // the module is called.
    return provideMineModel(module, modelProvider.get());
  }

  public static SingerHomeModule_ProvideMineModelFactory create(SingerHomeModule module,
      Provider<SingerHomeModel> modelProvider) {
    return new SingerHomeModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SingerHomeContract.Model provideMineModel(SingerHomeModule module,
      SingerHomeModel model) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
