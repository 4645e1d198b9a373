/*
 * Supplies GoodsPayContract.View from the view stored in GoodsPayModule, asking the module on each
 * get() call.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.GoodsPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsPayModule_ProvideMineViewFactory implements Factory<GoodsPayContract.View> {
  private final GoodsPayModule module;

  public GoodsPayModule_ProvideMineViewFactory(GoodsPayModule module) {
    this.module = module;
  }

  @Override
  public GoodsPayContract.View get() {
    return provideMineView(module);
  }

  public static GoodsPayModule_ProvideMineViewFactory create(GoodsPayModule module) {
    return new GoodsPayModule_ProvideMineViewFactory(module);
  }

  public static GoodsPayContract.View provideMineView(GoodsPayModule instance) {
    // If the module was constructed with a null view, this throws NullPointerException with the
    // message below instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
