/*
 * Produces a SingerTrendsContract.Model for Dagger. It takes a SingerTrendsModel from
 * modelProvider, then passes it to SingerTrendsModule.provideMineModel. Preconditions checks the
 * module's result, so the binding never returns null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerTrendsContract;
import com.music.ji.mvp.model.data.SingerTrendsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingerTrendsModule_ProvideMineModelFactory implements Factory<SingerTrendsContract.Model> {
  private final SingerTrendsModule module;

  /**
   * Called on every get, so the SingerTrendsModel binding decides whether a shared instance is
   * used.
   */
  private final Provider<SingerTrendsModel> modelProvider;

  public SingerTrendsModule_ProvideMineModelFactory(SingerTrendsModule module,
      Provider<SingerTrendsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SingerTrendsContract.Model get() {
    // The model is fetched before the module method, so a failure constructing it is raised here
    // rather than inside the module.
    return provideMineModel(module, modelProvider.get());
  }

  public static SingerTrendsModule_ProvideMineModelFactory create(SingerTrendsModule module,
      Provider<SingerTrendsModel> modelProvider) {
    return new SingerTrendsModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SingerTrendsContract.Model provideMineModel(SingerTrendsModule module,
      SingerTrendsModel model) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
