/*
 * Supplies the SearchContract.View binding: every get asks the held SearchModule for its view and
 * checks it is not null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideMineViewFactory implements Factory<SearchContract.View> {
  private final SearchModule module;

  public SearchModule_ProvideMineViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    return provideMineView(module);
  }

  public static SearchModule_ProvideMineViewFactory create(SearchModule module) {
    return new SearchModule_ProvideMineViewFactory(module);
  }

  /**
   * Throws NullPointerException if the module's view is null, so callers never see a null View.
   */
  public static SearchContract.View provideMineView(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
