/*
 * Supplies the PlayListSearchContract.View binding by returning, on each get, the view held by the
 * PlayListSearchModule after a null check.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.PlayListSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayListSearchModule_ProvideMineViewFactory implements Factory<PlayListSearchContract.View> {
  private final PlayListSearchModule module;

  public PlayListSearchModule_ProvideMineViewFactory(PlayListSearchModule module) {
    this.module = module;
  }

  @Override
  public PlayListSearchContract.View get() {
    return provideMineView(module);
  }

  public static PlayListSearchModule_ProvideMineViewFactory create(PlayListSearchModule module) {
    return new PlayListSearchModule_ProvideMineViewFactory(module);
  }

  /**
   * A null view in the module leads to NullPointerException here instead of a null binding.
   */
  public static PlayListSearchContract.View provideMineView(PlayListSearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
