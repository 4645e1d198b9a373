/*
 * Supplies the RecentlySongContract.View binding: each get returns the view stored in the
 * RecentlySongModule after checking it is not null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.RecentlySongContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentlySongModule_ProvideMineViewFactory implements Factory<RecentlySongContract.View> {
  private final RecentlySongModule module;

  public RecentlySongModule_ProvideMineViewFactory(RecentlySongModule module) {
    this.module = module;
  }

  @Override
  public RecentlySongContract.View get() {
    return provideMineView(module);
  }

  public static RecentlySongModule_ProvideMineViewFactory create(RecentlySongModule module) {
    return new RecentlySongModule_ProvideMineViewFactory(module);
  }

  /**
   * Throws NullPointerException if the module was given a null view, so no null View is passed on.
   */
  public static RecentlySongContract.View provideMineView(RecentlySongModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
