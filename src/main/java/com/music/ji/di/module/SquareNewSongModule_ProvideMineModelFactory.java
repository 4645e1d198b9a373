/*
 * Dagger Factory for SquareNewSongContract.Model. get() first obtains a SquareNewSongModel from
 * the provider, then hands it to the module, whose result must be non-null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareNewSongContract;
import com.music.ji.mvp.model.data.SquareNewSongModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SquareNewSongModule_ProvideMineModelFactory implements Factory<SquareNewSongContract.Model> {
  private final SquareNewSongModule module;

  /**
   * Called once on every get(); any exception it throws propagates before the module is consulted.
   */
  private final Provider<SquareNewSongModel> modelProvider;

  public SquareNewSongModule_ProvideMineModelFactory(
      SquareNewSongModule module, Provider<SquareNewSongModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SquareNewSongContract.Model get() {  
    return provideMineModel(module, modelProvider.get());
  }

  /**
   * create and the static provideMineModel let callers either build a factory or apply the binding
   * directly, without holding a factory instance.
   */
  public static SquareNewSongModule_ProvideMineModelFactory create(
      SquareNewSongModule module, Provider<SquareNewSongModel> modelProvider) {  
    return new SquareNewSongModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SquareNewSongContract.Model provideMineModel(
      SquareNewSongModule instance, SquareNewSongModel model) {  
    // A null returned by the module turns into a NullPointerException carrying this message
    // instead of being handed on.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
