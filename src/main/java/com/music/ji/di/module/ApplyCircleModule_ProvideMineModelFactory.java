/*
 * Produces ApplyCircleContract.Model for Dagger by taking an ApplyCircleModel from its provider,
 * passing it through the module's provideMineModel and rejecting a null result. create builds a
 * factory for the graph, and the static provideMineModel performs the same checked call without
 * one.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ApplyCircleContract;
import com.music.ji.mvp.model.data.ApplyCircleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplyCircleModule_ProvideMineModelFactory
    implements Factory<ApplyCircleContract.Model> {
  private final ApplyCircleModule module;

  private final Provider<ApplyCircleModel> modelProvider;

  public ApplyCircleModule_ProvideMineModelFactory(
      ApplyCircleModule module, Provider<ApplyCircleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The factory stores nothing, so each call pulls from modelProvider and calls the module again;
   * any single-instance behaviour comes from scoping outside this class.
   */
  @Override
  public ApplyCircleContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static ApplyCircleModule_ProvideMineModelFactory create(
      ApplyCircleModule module, Provider<ApplyCircleModel> modelProvider) {
    return new ApplyCircleModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if the module returns null.
   */
  public static ApplyCircleContract.Model provideMineModel(
      ApplyCircleModule instance, ApplyCircleModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
