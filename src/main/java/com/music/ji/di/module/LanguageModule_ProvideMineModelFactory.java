/*
 * Supplies the LanguageContract.Model binding: each get obtains a LanguageModel from
 * modelProvider, routes it through LanguageModule.provideMineModel and refuses a null result. The
 * static create and provideMineModel let wiring code build the factory, or run the provision step,
 * without an instance.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LanguageContract;
import com.music.ji.mvp.model.data.LanguageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_ProvideMineModelFactory implements Factory<LanguageContract.Model> {
  private final LanguageModule module;
  private final Provider<LanguageModel> modelProvider;

  public LanguageModule_ProvideMineModelFactory(LanguageModule module, Provider<LanguageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LanguageContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static LanguageModule_ProvideMineModelFactory create(LanguageModule module, Provider<LanguageModel> modelProvider) {
    return new LanguageModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * The module passes the model straight back, so the null check fails only if modelProvider
   * returned null.
   */
  public static LanguageContract.Model provideMineModel(LanguageModule instance, LanguageModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
