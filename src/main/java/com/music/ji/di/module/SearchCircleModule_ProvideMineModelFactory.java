/*
 * Supplies the SearchCircleContract.Model binding: get obtains a SearchCircleModel from the
 * provider, runs it through the module's provideMineModel and checks the result for null. Nothing
 * is cached, so every get asks the provider anew.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SearchCircleContract;
import com.music.ji.mvp.model.data.SearchCircleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCircleModule_ProvideMineModelFactory implements Factory<SearchCircleContract.Model> {
  private final SearchCircleModule module;

  private final Provider<SearchCircleModel> modelProvider;

  public SearchCircleModule_ProvideMineModelFactory(
      SearchCircleModule module, Provider<SearchCircleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchCircleContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static SearchCircleModule_ProvideMineModelFactory create(
      SearchCircleModule module, Provider<SearchCircleModel> modelProvider) {
    return new SearchCircleModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Callable without a factory instance; a null from the module becomes a NullPointerException
   * with this message.
   */
  public static SearchCircleContract.Model provideMineModel(
      SearchCircleModule instance, SearchCircleModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
