/*
 * Supplies the SearchCircleContract.View binding by returning, on each get, the view held by the
 * SearchCircleModule after a null check.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SearchCircleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchCircleModule_ProvideMineViewFactory implements Factory<SearchCircleContract.View> {
  private final SearchCircleModule module;

  public SearchCircleModule_ProvideMineViewFactory(SearchCircleModule module) {
    this.module = module;
  }

  @Override
  public SearchCircleContract.View get() {
    return provideMineView(module);
  }

  public static SearchCircleModule_ProvideMineViewFactory create(SearchCircleModule module) {
    return new SearchCircleModule_ProvideMineViewFactory(module);
  }

  /**
   * A module holding a null view causes NullPointerException here rather than a null binding.
   */
  public static SearchCircleContract.View provideMineView(SearchCircleModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
