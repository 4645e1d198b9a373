/*
 * Supplies the PlayListSearchContract.Model binding: get fetches a PlayListSearchModel from the
 * provider, lets the module's provideMineModel return it under the contract type, then checks it
 * for null. Nothing is stored, so repeated get calls hit the provider each time.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.PlayListSearchContract;
import com.music.ji.mvp.model.data.PlayListSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayListSearchModule_ProvideMineModelFactory implements Factory<PlayListSearchContract.Model> {
  private final PlayListSearchModule module;

  private final Provider<PlayListSearchModel> modelProvider;

  public PlayListSearchModule_ProvideMineModelFactory(
      PlayListSearchModule module, Provider<PlayListSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlayListSearchContract.Model get() {
    // The model is fetched first, so a provider failure stops the call before the module is
    // reached.
    return provideMineModel(module, modelProvider.get());
  }

  public static PlayListSearchModule_ProvideMineModelFactory create(
      PlayListSearchModule module, Provider<PlayListSearchModel> modelProvider) {
    return new PlayListSearchModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Callable without a factory instance; a null result is turned into a NullPointerException with
   * the message below.
   */
  public static PlayListSearchContract.Model provideMineModel(
      PlayListSearchModule instance, PlayListSearchModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
