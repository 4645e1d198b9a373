/*
 * Dagger Factory for SquareEliteContract.Model. Each get() pulls a SquareEliteModel from the
 * injected provider, passes it through the module's provideMineModel, and rejects a null result.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareEliteContract;
import com.music.ji.mvp.model.data.SquareEliteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SquareEliteModule_ProvideMineModelFactory implements Factory<SquareEliteContract.Model> {
  private final SquareEliteModule module;

  /**
   * Queried once on every get() call; whether that gives a new or a shared instance depends on how
   * this provider was built.
   */
  private final Provider<SquareEliteModel> modelProvider;

  public SquareEliteModule_ProvideMineModelFactory(
      SquareEliteModule module, Provider<SquareEliteModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SquareEliteContract.Model get() {  
    return provideMineModel(module, modelProvider.get());
  }

  public static SquareEliteModule_ProvideMineModelFactory create(
      SquareEliteModule module, Provider<SquareEliteModel> modelProvider) {  
    return new SquareEliteModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SquareEliteContract.Model provideMineModel(
      SquareEliteModule instance, SquareEliteModel model) {  
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so a null never reaches a consumer.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
