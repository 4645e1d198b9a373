/*
 * Supplies HomeCircleContract.View by returning whatever view HomeCircleModule was constructed
 * with, through the module's provideMineView.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeCircleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeCircleModule_ProvideMineViewFactory implements Factory<HomeCircleContract.View> {
  private final HomeCircleModule module;

  public HomeCircleModule_ProvideMineViewFactory(HomeCircleModule module) {
    this.module = module;
  }

  @Override
  public HomeCircleContract.View get() {
    return provideMineView(module);
  }

  public static HomeCircleModule_ProvideMineViewFactory create(HomeCircleModule module) {
    return new HomeCircleModule_ProvideMineViewFactory(module);
  }

  /**
   * Static so the module call and its null check can run without a factory instance; a null view
   * throws NullPointerException.
   */
  public static HomeCircleContract.View provideMineView(HomeCircleModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
