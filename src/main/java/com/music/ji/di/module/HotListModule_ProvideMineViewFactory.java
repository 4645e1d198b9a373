/*
 * Supplies the HotListContract.View binding by reading the view stored in HotListModule on each
 * get and null-checking it.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HotListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotListModule_ProvideMineViewFactory implements Factory<HotListContract.View> {
  private final HotListModule module;

  public HotListModule_ProvideMineViewFactory(HotListModule module) {
    this.module = module;
  }

  @Override
  public HotListContract.View get() {
    return provideMineView(module);
  }

  public static HotListModule_ProvideMineViewFactory create(HotListModule module) {
    return new HotListModule_ProvideMineViewFactory(module);
  }

  /**
   * The view is the module's constructor argument, so a module created with null makes this throw
   * a NullPointerException with the quoted message.
   */
  public static HotListContract.View provideMineView(HotListModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
