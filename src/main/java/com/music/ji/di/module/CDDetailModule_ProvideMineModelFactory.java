/*
 * Produces CDDetailContract.Model for Dagger. get() first takes a CDDetailModel from
 * modelProvider, then passes it through the module's provideMineModel and null-checks the result.
 * The provider is asked again on every get(), and this class stores no result.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CDDetailContract;
import com.music.ji.mvp.model.data.CDDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CDDetailModule_ProvideMineModelFactory implements Factory<CDDetailContract.Model> {
  private final CDDetailModule module;

  private final Provider<CDDetailModel> modelProvider;

  public CDDetailModule_ProvideMineModelFactory(CDDetailModule module,
      Provider<CDDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CDDetailContract.Model get() {
    // The model is fetched before the module call because provideMineModel takes it as its
    // argument.
    return provideMineModel(module, modelProvider.get());
  }

  public static CDDetailModule_ProvideMineModelFactory create(CDDetailModule module,
      Provider<CDDetailModel> modelProvider) {
    return new CDDetailModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static entry point that needs no factory instance. A null return from the module becomes a
   * NullPointerException carrying the message below.
   */
  public static CDDetailContract.Model provideMineModel(CDDetailModule instance,
      CDDetailModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
