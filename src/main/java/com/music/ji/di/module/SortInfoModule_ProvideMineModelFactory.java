/*
 * Builds a SortInfoContract.Model for Dagger. It first takes a SortInfoModel from modelProvider,
 * then passes it through SortInfoModule.provideMineModel. A null check makes sure the binding
 * never produces null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SortInfoContract;
import com.music.ji.mvp.model.data.SortInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortInfoModule_ProvideMineModelFactory implements Factory<SortInfoContract.Model> {
  private final SortInfoModule module;

  /**
   * Queried on each get, so the SortInfoModel binding controls whether instances are shared.
   */
  private final Provider<SortInfoModel> modelProvider;

  public SortInfoModule_ProvideMineModelFactory(SortInfoModule module,
      Provider<SortInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SortInfoContract.Model get() {
    // The provider is resolved before the module runs, so any error in building SortInfoModel is
    // raised here.
    return provideMineModel(module, modelProvider.get());
  }

  public static SortInfoModule_ProvideMineModelFactory create(SortInfoModule module,
      Provider<SortInfoModel> modelProvider) {
    return new SortInfoModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SortInfoContract.Model provideMineModel(SortInfoModule module, SortInfoModel model) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
