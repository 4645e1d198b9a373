/*
 * Creates CircleListContract.Model for Dagger. get() takes a CircleListModel from modelProvider,
 * runs it through the module's provideMineModel, and throws on a null result. The factory holds no
 * cached value, so both steps happen on every call.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleListContract;
import com.music.ji.mvp.model.data.CircleListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircleListModule_ProvideMineModelFactory implements Factory<CircleListContract.Model> {
  private final CircleListModule module;

  private final Provider<CircleListModel> modelProvider;

  public CircleListModule_ProvideMineModelFactory(CircleListModule module,
      Provider<CircleListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CircleListContract.Model get() {
    // The model is fetched first since provideMineModel receives it as its argument.
    return provideMineModel(module, modelProvider.get());
  }

  public static CircleListModule_ProvideMineModelFactory create(CircleListModule module,
      Provider<CircleListModel> modelProvider) {
    return new CircleListModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static so callers need no factory object. If the module returns null, checkNotNull throws
   * NullPointerException with the message shown.
   */
  public static CircleListContract.Model provideMineModel(CircleListModule instance,
      CircleListModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
