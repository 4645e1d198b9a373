/*
 * Supplies GoodsDetailContract.Model by taking a GoodsDetailModel from its provider and passing it
 * through GoodsDetailModule.provideMineModel. Each get() asks the provider again, so whether
 * callers share one model depends on how that provider is scoped.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.GoodsDetailContract;
import com.music.ji.mvp.model.data.GoodsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsDetailModule_ProvideMineModelFactory implements Factory<GoodsDetailContract.Model> {
  private final GoodsDetailModule module;

  private final Provider<GoodsDetailModel> modelProvider;

  public GoodsDetailModule_ProvideMineModelFactory(
      GoodsDetailModule module, Provider<GoodsDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsDetailContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static GoodsDetailModule_ProvideMineModelFactory create(
      GoodsDetailModule module, Provider<GoodsDetailModel> modelProvider) {
    return new GoodsDetailModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static so the module call and null check can run without creating a factory.
   */
  public static GoodsDetailContract.Model provideMineModel(
      GoodsDetailModule instance, GoodsDetailModel model) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
