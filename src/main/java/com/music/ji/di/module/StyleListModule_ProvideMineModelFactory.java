/*
 * Dagger Factory for StyleListContract.Model. get() pulls a StyleListModel from the provider, runs
 * it through the module and rejects a null result.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.StyleListContract;
import com.music.ji.mvp.model.data.StyleListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StyleListModule_ProvideMineModelFactory implements Factory<StyleListContract.Model> {
  private final StyleListModule module;

  /**
   * Read on every get(); the factory caches nothing, so whether instances are shared depends on
   * this provider.
   */
  private final Provider<StyleListModel> modelProvider;

  public StyleListModule_ProvideMineModelFactory(
      StyleListModule module, Provider<StyleListModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StyleListContract.Model get() {  
    return provideMineModel(module, modelProvider.get());
  }

  public static StyleListModule_ProvideMineModelFactory create(
      StyleListModule module, Provider<StyleListModel> modelProvider) {  
    return new StyleListModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static StyleListContract.Model provideMineModel(
      StyleListModule instance, StyleListModel model) {  
    // A null from the module's provideMineModel becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
