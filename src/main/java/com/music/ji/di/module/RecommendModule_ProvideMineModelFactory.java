/*
 * Supplies the RecommendContract.Model binding: get draws a RecommendModel from the provider,
 * hands it to the module's provideMineModel and null-checks the result. Each get reaches the
 * provider again because nothing is stored here.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.RecommendContract;
import com.music.ji.mvp.model.data.RecommendModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendModule_ProvideMineModelFactory implements Factory<RecommendContract.Model> {
  private final RecommendModule module;

  private final Provider<RecommendModel> modelProvider;

  public RecommendModule_ProvideMineModelFactory(
      RecommendModule module, Provider<RecommendModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecommendContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static RecommendModule_ProvideMineModelFactory create(
      RecommendModule module, Provider<RecommendModel> modelProvider) {
    return new RecommendModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Usable without a factory instance; a null from the module ends in NullPointerException
   * carrying this message.
   */
  public static RecommendContract.Model provideMineModel(
      RecommendModule instance, RecommendModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
