/*
 * Supplies the PlayListDetailContract.Model binding: get obtains a PlayListDetailModel from the
 * stored provider, runs it through the module's provideMineModel and null-checks the result. No
 * value is kept between calls, so each get reaches the provider anew.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.PlayListDetailContract;
import com.music.ji.mvp.model.data.PlayListDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayListDetailModule_ProvideMineModelFactory implements Factory<PlayListDetailContract.Model> {
  private final PlayListDetailModule module;

  private final Provider<PlayListDetailModel> modelProvider;

  public PlayListDetailModule_ProvideMineModelFactory(
      PlayListDetailModule module, Provider<PlayListDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlayListDetailContract.Model get() {
    // The provider is called before the module, so any failure while building the model surfaces
    // before provideMineModel runs.
    return provideMineModel(module, modelProvider.get());
  }

  public static PlayListDetailModule_ProvideMineModelFactory create(
      PlayListDetailModule module, Provider<PlayListDetailModel> modelProvider) {
    return new PlayListDetailModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static path usable without a factory; a null from the module becomes a NullPointerException
   * with this message.
   */
  public static PlayListDetailContract.Model provideMineModel(
      PlayListDetailModule instance, PlayListDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
