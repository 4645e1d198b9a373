/*
 * Builds a SingerCDContract.Model for Dagger. It first asks modelProvider for a SingerCDModel,
 * then passes it through SingerCDModule.provideMineModel, which returns it as the interface. A
 * null check makes sure the binding never yields null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerCDContract;
import com.music.ji.mvp.model.data.SingerCDModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingerCDModule_ProvideMineModelFactory implements Factory<SingerCDContract.Model> {
  private final SingerCDModule module;

  /**
   * Queried on every get, so the SingerCDModel binding decides whether instances are shared.
   */
  private final Provider<SingerCDModel> modelProvider;

  public SingerCDModule_ProvideMineModelFactory(SingerCDModule module,
      Provider<SingerCDModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SingerCDContract.Model get() {
    // The provider is resolved before the module method runs, so a failure while building the
    // model surfaces here.
    return provideMineModel(module, modelProvider.get());
  }

  public static SingerCDModule_ProvideMineModelFactory create(SingerCDModule module,
      Provider<SingerCDModel> modelProvider) {
    return new SingerCDModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SingerCDContract.Model provideMineModel(SingerCDModule module,
      SingerCDModel model) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
