/*
 * Provides CircleDistanceContract.Model to the injection graph. On each get() it takes a
 * CircleDistanceModel from modelProvider, passes it to the module's provideMineModel, and
 * null-checks the returned value. The factory stores neither the model nor the result, so repeated
 * get() calls repeat both steps.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleDistanceContract;
import com.music.ji.mvp.model.data.CircleDistanceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircleDistanceModule_ProvideMineModelFactory implements Factory<CircleDistanceContract.Model> {
  private final CircleDistanceModule module;

  private final Provider<CircleDistanceModel> modelProvider;

  public CircleDistanceModule_ProvideMineModelFactory(CircleDistanceModule module,
      Provider<CircleDistanceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CircleDistanceContract.Model get() {
    // The provider call comes first because the module method needs the model as its parameter.
    return provideMineModel(module, modelProvider.get());
  }

  public static CircleDistanceModule_ProvideMineModelFactory create(CircleDistanceModule module,
      Provider<CircleDistanceModel> modelProvider) {
    return new CircleDistanceModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static so generated code can call it directly. If the module returns null, checkNotNull throws
   * a NullPointerException with the message below.
   */
  public static CircleDistanceContract.Model provideMineModel(CircleDistanceModule instance,
      CircleDistanceModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
