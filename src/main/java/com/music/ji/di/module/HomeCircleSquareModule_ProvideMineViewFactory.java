/*
 * Supplies HomeCircleSquareContract.View by asking HomeCircleSquareModule for the view it was
 * constructed with; the module is the factory's only dependency.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeCircleSquareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeCircleSquareModule_ProvideMineViewFactory implements Factory<HomeCircleSquareContract.View> {
  private final HomeCircleSquareModule module;

  public HomeCircleSquareModule_ProvideMineViewFactory(HomeCircleSquareModule module) {
    this.module = module;
  }

  @Override
  public HomeCircleSquareContract.View get() {
    return provideMineView(module);
  }

  public static HomeCircleSquareModule_ProvideMineViewFactory create(
      HomeCircleSquareModule module) {
    return new HomeCircleSquareModule_ProvideMineViewFactory(module);
  }

  /**
   * Static so callers can run the module call and null check directly; a module built with a null
   * view throws NullPointerException here.
   */
  public static HomeCircleSquareContract.View provideMineView(HomeCircleSquareModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
