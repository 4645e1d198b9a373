/*
 * Builds a SingerContract.Model for Dagger. It first takes a SingerModel from modelProvider, then
 * passes it through SingerModule.provideMineModel. Preconditions makes sure the result is never
 * null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerContract;
import com.music.ji.mvp.model.data.SingerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingerModule_ProvideMineModelFactory implements Factory<SingerContract.Model> {
  private final SingerModule module;

  /**
   * Called on every get, so the SingerModel binding decides whether instances are shared.
   */
  private final Provider<SingerModel> modelProvider;

  public SingerModule_ProvideMineModelFactory(SingerModule module,
      Provider<SingerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SingerContract.Model get() {
    // The provider runs before the module, so any failure building SingerModel is raised here.
    return provideMineModel(module, modelProvider.get());
  }

  public static SingerModule_ProvideMineModelFactory create(SingerModule module,
      Provider<SingerModel> modelProvider) {
    return new SingerModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SingerContract.Model provideMineModel(SingerModule module,
      SingerModel model) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
