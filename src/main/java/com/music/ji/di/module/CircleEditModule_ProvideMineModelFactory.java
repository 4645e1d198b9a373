/*
 * Builds CircleEditContract.Model for Dagger. get() fetches a CircleEditModel from modelProvider,
 * feeds it to the module's provideMineModel, and throws if the result is null. Each call repeats
 * both steps, since this class caches nothing.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleEditContract;
import com.music.ji.mvp.model.data.CircleEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircleEditModule_ProvideMineModelFactory implements Factory<CircleEditContract.Model> {
  private final CircleEditModule module;

  private final Provider<CircleEditModel> modelProvider;

  public CircleEditModule_ProvideMineModelFactory(CircleEditModule module,
      Provider<CircleEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CircleEditContract.Model get() {
    // The model is requested first because provideMineModel takes it as its argument.
    return provideMineModel(module, modelProvider.get());
  }

  public static CircleEditModule_ProvideMineModelFactory create(CircleEditModule module,
      Provider<CircleEditModel> modelProvider) {
    return new CircleEditModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static entry point needing no factory object. A null from the module leads to a
   * NullPointerException with the message shown.
   */
  public static CircleEditContract.Model provideMineModel(CircleEditModule instance,
      CircleEditModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
