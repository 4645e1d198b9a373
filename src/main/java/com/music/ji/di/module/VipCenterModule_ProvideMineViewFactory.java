/*
 * Provides the View stored in a VipCenterModule through get(), calling the module's
 * provideMineView on each request rather than keeping the View itself.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.VipCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipCenterModule_ProvideMineViewFactory implements Factory<VipCenterContract.View> {
  private final VipCenterModule module;

  public VipCenterModule_ProvideMineViewFactory(VipCenterModule module) {
    this.module = module;
  }

  @Override
  public VipCenterContract.View get() {
    return provideMineView(module);
  }

  public static VipCenterModule_ProvideMineViewFactory create(VipCenterModule module) {
    return new VipCenterModule_ProvideMineViewFactory(module);
  }

  public static VipCenterContract.View provideMineView(VipCenterModule instance) {
    // A null View in the module causes a NullPointerException here rather than being passed on.
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
