/*
 * Supplies the SearchPlayListContract.Model binding: get draws a SearchPlayListModel from the
 * provider, passes it through the module's provideMineModel and null-checks the result. The
 * factory keeps nothing, so every get call asks the provider again.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SearchPlayListContract;
import com.music.ji.mvp.model.data.SearchPlayListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPlayListModule_ProvideMineModelFactory implements Factory<SearchPlayListContract.Model> {
  private final SearchPlayListModule module;

  private final Provider<SearchPlayListModel> modelProvider;

  public SearchPlayListModule_ProvideMineModelFactory(
      SearchPlayListModule module, Provider<SearchPlayListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchPlayListContract.Model get() {
    // The provider runs first, so a failure building the model stops the call before the module is
    // used.
    return provideMineModel(module, modelProvider.get());
  }

  public static SearchPlayListModule_ProvideMineModelFactory create(
      SearchPlayListModule module, Provider<SearchPlayListModel> modelProvider) {
    return new SearchPlayListModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Usable without a factory instance; a null returned by the module is turned into a
   * NullPointerException with the message below.
   */
  public static SearchPlayListContract.Model provideMineModel(
      SearchPlayListModule instance, SearchPlayListModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
