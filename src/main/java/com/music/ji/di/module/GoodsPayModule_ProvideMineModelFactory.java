/*
 * Supplies GoodsPayContract.Model: get() pulls a GoodsPayModel from modelProvider and hands it to
 * GoodsPayModule.provideMineModel, which returns it as the contract type. The provider is asked on
 * every call, so reuse of one instance depends on its scope.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.GoodsPayContract;
import com.music.ji.mvp.model.data.GoodsPayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsPayModule_ProvideMineModelFactory implements Factory<GoodsPayContract.Model> {
  private final GoodsPayModule module;

  private final Provider<GoodsPayModel> modelProvider;

  public GoodsPayModule_ProvideMineModelFactory(
      GoodsPayModule module, Provider<GoodsPayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsPayContract.Model get() {
    // The provider runs first; the module method then only widens the type.
    return provideMineModel(module, modelProvider.get());
  }

  public static GoodsPayModule_ProvideMineModelFactory create(
      GoodsPayModule module, Provider<GoodsPayModel> modelProvider) {
    return new GoodsPayModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static GoodsPayContract.Model provideMineModel(
      GoodsPayModule instance, GoodsPayModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
