/*
 * Dagger Factory for SquareSortContract.Model. Each get() fetches a SquareSortModel from the
 * provider, passes it through the module, and refuses a null result.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareSortContract;
import com.music.ji.mvp.model.data.SquareSortModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SquareSortModule_ProvideMineModelFactory implements Factory<SquareSortContract.Model> {
  private final SquareSortModule module;

  /**
   * Read once on every get(); whether a new or a shared instance is returned is decided by this
   * provider, not by the factory.
   */
  private final Provider<SquareSortModel> modelProvider;

  public SquareSortModule_ProvideMineModelFactory(
      SquareSortModule module, Provider<SquareSortModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SquareSortContract.Model get() {  
    return provideMineModel(module, modelProvider.get());
  }

  public static SquareSortModule_ProvideMineModelFactory create(
      SquareSortModule module, Provider<SquareSortModel> modelProvider) {  
    return new SquareSortModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SquareSortContract.Model provideMineModel(
      SquareSortModule instance, SquareSortModel model) {  
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a null model never reaches a consumer.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
