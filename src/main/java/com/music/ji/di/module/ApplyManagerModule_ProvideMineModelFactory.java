/*
 * Produces ApplyManagerContract.Model for Dagger by taking an ApplyManagerModel from its provider,
 * running it through the module's provideMineModel and rejecting a null result. create builds a
 * factory for the graph, and the static provideMineModel runs the same checked call without one.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ApplyManagerContract;
import com.music.ji.mvp.model.data.ApplyManagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplyManagerModule_ProvideMineModelFactory
    implements Factory<ApplyManagerContract.Model> {
  private final ApplyManagerModule module;

  private final Provider<ApplyManagerModel> modelProvider;

  public ApplyManagerModule_ProvideMineModelFactory(
      ApplyManagerModule module, Provider<ApplyManagerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * No result is cached here, so each call queries modelProvider and the module again; reuse
   * relies on scoping applied outside this class.
   */
  @Override
  public ApplyManagerContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static ApplyManagerModule_ProvideMineModelFactory create(
      ApplyManagerModule module, Provider<ApplyManagerModel> modelProvider) {
    return new ApplyManagerModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the fixed message.
   */
  public static ApplyManagerContract.Model provideMineModel(
      ApplyManagerModule instance, ApplyManagerModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
