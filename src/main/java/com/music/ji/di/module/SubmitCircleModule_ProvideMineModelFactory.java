/*
 * Dagger Factory for SubmitCircleContract.Model. Each get() fetches a SubmitCircleModel from the
 * provider, passes it through the module's provideMineModel and refuses null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SubmitCircleContract;
import com.music.ji.mvp.model.data.SubmitCircleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmitCircleModule_ProvideMineModelFactory implements Factory<SubmitCircleContract.Model> {
  private final SubmitCircleModule module;

  /**
   * Consulted once on every get(); any exception it raises propagates before the module is called.
   */
  private final Provider<SubmitCircleModel> modelProvider;

  public SubmitCircleModule_ProvideMineModelFactory(
      SubmitCircleModule module, Provider<SubmitCircleModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubmitCircleContract.Model get() {  
    return provideMineModel(module, modelProvider.get());
  }

  /**
   * The static create and provideMineModel methods allow building the factory or applying the
   * binding without an instance.
   */
  public static SubmitCircleModule_ProvideMineModelFactory create(
      SubmitCircleModule module, Provider<SubmitCircleModel> modelProvider) {  
    return new SubmitCircleModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static SubmitCircleContract.Model provideMineModel(
      SubmitCircleModule instance, SubmitCircleModel model) {  
    // Throws NullPointerException with this message if the module returns null, so no null model
    // is handed on.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
