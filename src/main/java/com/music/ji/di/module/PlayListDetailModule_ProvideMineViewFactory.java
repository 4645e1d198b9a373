/*
 * Supplies the PlayListDetailContract.View binding: each get asks the held PlayListDetailModule
 * for the view it was built with and null-checks it.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.PlayListDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayListDetailModule_ProvideMineViewFactory implements Factory<PlayListDetailContract.View> {
  private final PlayListDetailModule module;

  public PlayListDetailModule_ProvideMineViewFactory(PlayListDetailModule module) {
    this.module = module;
  }

  @Override
  public PlayListDetailContract.View get() {
    return provideMineView(module);
  }

  public static PlayListDetailModule_ProvideMineViewFactory create(PlayListDetailModule module) {
    return new PlayListDetailModule_ProvideMineViewFactory(module);
  }

  /**
   * Throws NullPointerException when the module's view is null, so callers never receive a null
   * View.
   */
  public static PlayListDetailContract.View provideMineView(PlayListDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
