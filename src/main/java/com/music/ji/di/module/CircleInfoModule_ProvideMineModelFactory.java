/*
 * Produces CircleInfoContract.Model for the injection graph. Each get() pulls a CircleInfoModel
 * from modelProvider, passes it to the module's provideMineModel, and rejects a null result. No
 * value is stored here, so every call asks the provider again.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleInfoContract;
import com.music.ji.mvp.model.data.CircleInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircleInfoModule_ProvideMineModelFactory implements Factory<CircleInfoContract.Model> {
  private final CircleInfoModule module;

  private final Provider<CircleInfoModel> modelProvider;

  public CircleInfoModule_ProvideMineModelFactory(CircleInfoModule module,
      Provider<CircleInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CircleInfoContract.Model get() {
    // The provider is queried first because the module method needs the model as input.
    return provideMineModel(module, modelProvider.get());
  }

  public static CircleInfoModule_ProvideMineModelFactory create(CircleInfoModule module,
      Provider<CircleInfoModel> modelProvider) {
    return new CircleInfoModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static variant that needs no factory instance. A null module result raises a
   * NullPointerException carrying the message below.
   */
  public static CircleInfoContract.Model provideMineModel(CircleInfoModule instance,
      CircleInfoModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
