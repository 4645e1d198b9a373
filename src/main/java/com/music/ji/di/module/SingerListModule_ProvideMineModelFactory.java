/*
 * Produces a SingerListContract.Model for Dagger. modelProvider is asked for a SingerListModel,
 * and that value is passed to SingerListModule.provideMineModel. The module's result is checked
 * for null before it is returned, so this binding never yields null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerListContract;
import com.music.ji.mvp.model.data.SingerListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingerListModule_ProvideMineModelFactory implements Factory<SingerListContract.Model> {
  private final SingerListModule module;

  /**
   * Queried on each get, so the SingerListModel binding controls whether instances are reused.
   */
  private final Provider<SingerListModel> modelProvider;

  public SingerListModule_ProvideMineModelFactory(SingerListModule module,
      Provider<SingerListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SingerListContract.Model get() {
    // The model is obtained before the module call, so a construction failure shows up here.
    return provideMineModel(module, modelProvider.get());
  }

  public static SingerListModule_ProvideMineModelFactory create(SingerListModule module,
      Provider<SingerListModel> modelProvider) {
    return new SingerListModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SingerListContract.Model provideMineModel(SingerListModule module,
      SingerListModel model) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
