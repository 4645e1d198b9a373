/*
 * Supplies the SearchContract.Model binding: get fetches a SearchModel from the provider, lets the
 * module's provideMineModel return it under the contract type and null-checks it. No result is
 * stored, so each get reaches the provider again.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SearchContract;
import com.music.ji.mvp.model.data.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideMineModelFactory implements Factory<SearchContract.Model> {
  private final SearchModule module;

  private final Provider<SearchModel> modelProvider;

  public SearchModule_ProvideMineModelFactory(
      SearchModule module, Provider<SearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static SearchModule_ProvideMineModelFactory create(
      SearchModule module, Provider<SearchModel> modelProvider) {
    return new SearchModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static form needing no factory; a null result throws NullPointerException with this message.
   */
  public static SearchContract.Model provideMineModel(SearchModule instance, SearchModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
