/*
 * Produces BangdingContract.Model for Dagger by taking a BangdingModel from its provider, passing
 * it through the module's provideMineModel and rejecting a null result. create builds a factory
 * for the graph, and the static provideMineModel offers the same checked call without an instance.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.BangdingContract;
import com.music.ji.mvp.model.data.BangdingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BangdingModule_ProvideMineModelFactory implements Factory<BangdingContract.Model> {
  private final BangdingModule module;

  private final Provider<BangdingModel> modelProvider;

  public BangdingModule_ProvideMineModelFactory(
      BangdingModule module, Provider<BangdingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * This class stores nothing, so each call asks modelProvider and the module again;
   * single-instance reuse comes from scoping outside it.
   */
  @Override
  public BangdingContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static BangdingModule_ProvideMineModelFactory create(
      BangdingModule module, Provider<BangdingModel> modelProvider) {
    return new BangdingModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the fixed message when the module returns null.
   */
  public static BangdingContract.Model provideMineModel(
      BangdingModule instance, BangdingModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
