/*
 * Supplies HomeMusicSquareContract.View by asking HomeMusicSquareModule for the view it was
 * constructed with; the module is the only dependency.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeMusicSquareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeMusicSquareModule_ProvideMineViewFactory implements Factory<HomeMusicSquareContract.View> {
  private final HomeMusicSquareModule module;

  public HomeMusicSquareModule_ProvideMineViewFactory(HomeMusicSquareModule module) {
    this.module = module;
  }

  @Override
  public HomeMusicSquareContract.View get() {
    return provideMineView(module);
  }

  public static HomeMusicSquareModule_ProvideMineViewFactory create(
      HomeMusicSquareModule module) {
    return new HomeMusicSquareModule_ProvideMineViewFactory(module);
  }

  /**
   * Static so callers can run the module call and null check directly; a module built with a null
   * view throws NullPointerException here.
   */
  public static HomeMusicSquareContract.View provideMineView(HomeMusicSquareModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
