/*
 * Supplies the HotListContract.Model binding: get pulls a HotListModel from modelProvider, hands
 * it to HotListModule.provideMineModel and null-checks the result. The static create and
 * provideMineModel expose the same construction and provision steps without an existing factory.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HotListContract;
import com.music.ji.mvp.model.data.HotListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotListModule_ProvideMineModelFactory implements Factory<HotListContract.Model> {
  private final HotListModule module;
  private final Provider<HotListModel> modelProvider;

  public HotListModule_ProvideMineModelFactory(HotListModule module, Provider<HotListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HotListContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static HotListModule_ProvideMineModelFactory create(HotListModule module, Provider<HotListModel> modelProvider) {
    return new HotListModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * HotListModule.provideMineModel returns its argument unchanged, so this throws only when the
   * provider itself yielded null.
   */
  public static HotListContract.Model provideMineModel(HotListModule instance, HotListModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
