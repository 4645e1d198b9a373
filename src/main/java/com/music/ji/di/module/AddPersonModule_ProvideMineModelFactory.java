/*
 * Produces AddPersonContract.Model for Dagger by taking an AddPersonModel from its provider,
 * running it through the module's provideMineModel and rejecting null. create builds the factory
 * for a graph, and the static method performs the same checked call without an instance.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.AddPersonContract;
import com.music.ji.mvp.model.data.AddPersonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPersonModule_ProvideMineModelFactory
    implements Factory<AddPersonContract.Model> {
  private final AddPersonModule module;

  private final Provider<AddPersonModel> modelProvider;

  public AddPersonModule_ProvideMineModelFactory(
      AddPersonModule module, Provider<AddPersonModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached here, so each call pulls a fresh value from modelProvider and calls the
   * module again.
   */
  @Override
  public AddPersonContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static AddPersonModule_ProvideMineModelFactory create(
      AddPersonModule module, Provider<AddPersonModel> modelProvider) {
    return new AddPersonModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the fixed message.
   */
  public static AddPersonContract.Model provideMineModel(
      AddPersonModule instance, AddPersonModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
