/*
 * Hands Dagger the SearchPlayListContract.View held by a SearchPlayListModule. Each get calls the
 * module's provideMineView and stops a null result from being passed on.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SearchPlayListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPlayListModule_ProvideMineViewFactory implements Factory<SearchPlayListContract.View> {
  private final SearchPlayListModule module;

  public SearchPlayListModule_ProvideMineViewFactory(SearchPlayListModule module) {
    this.module = module;
  }

  @Override
  public SearchPlayListContract.View get() {
    // Routes through the static helper, so both call paths share one null check.
    return provideMineView(module);
  }

  public static SearchPlayListModule_ProvideMineViewFactory create(SearchPlayListModule module) {
    return new SearchPlayListModule_ProvideMineViewFactory(module);
  }

  public static SearchPlayListContract.View provideMineView(SearchPlayListModule module) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
