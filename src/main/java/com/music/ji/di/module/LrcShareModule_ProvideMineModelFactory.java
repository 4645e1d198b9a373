/*
 * Supplies the LrcShareContract.Model binding: each get fetches an LrcShareModel from
 * modelProvider, passes it through LrcShareModule.provideMineModel and rejects a null result. The
 * static create and provideMineModel give wiring code the same construction and provision steps
 * without calling get.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LrcShareContract;
import com.music.ji.mvp.model.data.LrcShareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LrcShareModule_ProvideMineModelFactory implements Factory<LrcShareContract.Model> {
  private final LrcShareModule module;
  private final Provider<LrcShareModel> modelProvider;

  public LrcShareModule_ProvideMineModelFactory(LrcShareModule module, Provider<LrcShareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LrcShareContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static LrcShareModule_ProvideMineModelFactory create(LrcShareModule module, Provider<LrcShareModel> modelProvider) {
    return new LrcShareModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * LrcShareModule.provideMineModel returns the model it receives, so this fails only if the
   * provider produced null.
   */
  public static LrcShareContract.Model provideMineModel(LrcShareModule instance, LrcShareModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
