/*
 * Produces ActionCenterContract.Model for Dagger by taking an ActionCenterModel from its provider,
 * passing it through the module's provideMineModel and rejecting a null result. create builds a
 * factory for the graph, and the static provideMineModel runs the same checked call without one.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ActionCenterContract;
import com.music.ji.mvp.model.data.ActionCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionCenterModule_ProvideMineModelFactory implements Factory<ActionCenterContract.Model> {
  private final ActionCenterModule module;

  private final Provider<ActionCenterModel> modelProvider;

  public ActionCenterModule_ProvideMineModelFactory(
      ActionCenterModule module, Provider<ActionCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The factory holds no instance, so each call asks the provider again and calls the module
   * again; any reuse comes from scoping outside this class.
   */
  @Override
  public ActionCenterContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static ActionCenterModule_ProvideMineModelFactory create(
      ActionCenterModule module, Provider<ActionCenterModel> modelProvider) {
    return new ActionCenterModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if the module returns null.
   */
  public static ActionCenterContract.Model provideMineModel(
      ActionCenterModule instance, ActionCenterModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
