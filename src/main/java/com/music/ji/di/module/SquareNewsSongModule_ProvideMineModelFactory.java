/*
 * Dagger Factory for SquareNewsSongContract.Model. On each get() it takes a SquareNewsSongModel
 * from the provider, runs it through the module's provideMineModel and throws if the result is
 * null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareNewsSongContract;
import com.music.ji.mvp.model.data.SquareNewsSongModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SquareNewsSongModule_ProvideMineModelFactory implements Factory<SquareNewsSongContract.Model> {
  private final SquareNewsSongModule module;

  /**
   * Consulted on every get(); this factory keeps no instance of its own, so any reuse comes from
   * the provider itself.
   */
  private final Provider<SquareNewsSongModel> modelProvider;

  public SquareNewsSongModule_ProvideMineModelFactory(
      SquareNewsSongModule module, Provider<SquareNewsSongModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SquareNewsSongContract.Model get() {  
    return provideMineModel(module, modelProvider.get());
  }

  /**
   * The static create and provideMineModel methods allow the binding to be built or applied
   * without holding a factory instance.
   */
  public static SquareNewsSongModule_ProvideMineModelFactory create(
      SquareNewsSongModule module, Provider<SquareNewsSongModel> modelProvider) {  
    return new SquareNewsSongModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SquareNewsSongContract.Model provideMineModel(
      SquareNewsSongModule instance, SquareNewsSongModel model) {  
    // Turns a null from the module into a NullPointerException with this message, so a null model
    // never reaches a consumer.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
