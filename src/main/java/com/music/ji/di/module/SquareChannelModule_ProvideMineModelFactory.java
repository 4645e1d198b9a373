/*
 * Supplies a SquareChannelContract.Model to Dagger in two steps. modelProvider yields a
 * SquareChannelModel, and SquareChannelModule.provideMineModel returns it under the contract type.
 * Preconditions then checks the result, so this binding never hands out null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareChannelContract;
import com.music.ji.mvp.model.data.SquareChannelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SquareChannelModule_ProvideMineModelFactory implements Factory<SquareChannelContract.Model> {
  private final SquareChannelModule module;

  /**
   * Called on every get, so whether instances are reused depends on how SquareChannelModel itself
   * is bound.
   */
  private final Provider<SquareChannelModel> modelProvider;

  public SquareChannelModule_ProvideMineModelFactory(SquareChannelModule module,
      Provider<SquareChannelModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SquareChannelContract.Model get() {
    // The dependency is obtained first, so an error while building SquareChannelModel surfaces
    // before the module is called.
    return provideMineModel(module, modelProvider.get());
  }

  public static SquareChannelModule_ProvideMineModelFactory create(SquareChannelModule module,
      Provider<SquareChannelModel> modelProvider) {
    return new SquareChannelModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SquareChannelContract.Model provideMineModel(SquareChannelModule module,
      SquareChannelModel model) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
