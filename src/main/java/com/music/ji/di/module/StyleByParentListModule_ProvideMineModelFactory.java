/*
 * Dagger Factory for StyleByParentListContract.Model. Each get() takes a StyleByParentListModel
 * from the provider, passes it through the module's provideMineModel and throws if the result is
 * null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.StyleByParentListContract;
import com.music.ji.mvp.model.data.StyleByParentListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StyleByParentListModule_ProvideMineModelFactory implements Factory<StyleByParentListContract.Model> {
  private final StyleByParentListModule module;

  /**
   * Called once on every get(); an exception here propagates before the module is reached, and
   * instance reuse depends only on this provider.
   */
  private final Provider<StyleByParentListModel> modelProvider;

  public StyleByParentListModule_ProvideMineModelFactory(
      StyleByParentListModule module, Provider<StyleByParentListModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StyleByParentListContract.Model get() {  
    return provideMineModel(module, modelProvider.get());
  }

  /**
   * create and the static provideMineModel let the binding be constructed or applied directly,
   * without holding a factory instance.
   */
  public static StyleByParentListModule_ProvideMineModelFactory create(
      StyleByParentListModule module, Provider<StyleByParentListModel> modelProvider) {  
    return new StyleByParentListModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static StyleByParentListContract.Model provideMineModel(
      StyleByParentListModule instance, StyleByParentListModel model) {  
    // checkNotNull converts a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
