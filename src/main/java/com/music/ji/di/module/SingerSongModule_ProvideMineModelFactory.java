/*
 * Supplies a SingerSongContract.Model to Dagger in two steps. modelProvider yields a
 * SingerSongModel, and SingerSongModule.provideMineModel returns it under the contract type. A
 * null check on the result keeps this binding from ever producing null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerSongContract;
import com.music.ji.mvp.model.data.SingerSongModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingerSongModule_ProvideMineModelFactory implements Factory<SingerSongContract.Model> {
  private final SingerSongModule module;

  /**
   * Queried on each get, so instance reuse depends on how SingerSongModel is bound.
   */
  private final Provider<SingerSongModel> modelProvider;

  public SingerSongModule_ProvideMineModelFactory(SingerSongModule module,
      Provider<SingerSongModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SingerSongContract.Model get() {
    // The dependency is resolved first, so an error while building SingerSongModel appears before
    // the module runs.
    return provideMineModel(module, modelProvider.get());
  }

  public static SingerSongModule_ProvideMineModelFactory create(SingerSongModule module,
      Provider<SingerSongModel> modelProvider) {
    return new SingerSongModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SingerSongContract.Model provideMineModel(SingerSongModule module,
      SingerSongModel model) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
