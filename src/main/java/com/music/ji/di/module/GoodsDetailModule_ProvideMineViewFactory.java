/*
 * Supplies GoodsDetailContract.View by calling GoodsDetailModule.provideMineView, which returns
 * the view the module was built with; the factory needs no provider because the module is its only
 * input.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.GoodsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsDetailModule_ProvideMineViewFactory implements Factory<GoodsDetailContract.View> {
  private final GoodsDetailModule module;

  public GoodsDetailModule_ProvideMineViewFactory(GoodsDetailModule module) {
    this.module = module;
  }

  @Override
  public GoodsDetailContract.View get() {
    return provideMineView(module);
  }

  public static GoodsDetailModule_ProvideMineViewFactory create(GoodsDetailModule module) {
    return new GoodsDetailModule_ProvideMineViewFactory(module);
  }

  public static GoodsDetailContract.View provideMineView(GoodsDetailModule instance) {
    // A module built with a null view fails here with NullPointerException rather than injecting
    // null.
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
