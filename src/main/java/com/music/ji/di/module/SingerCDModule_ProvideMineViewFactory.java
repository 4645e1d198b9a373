/*
 * Lets Dagger obtain the SingerCDContract.View stored in a SingerCDModule. get forwards to the
 * module's provideMineView and rejects a null result.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerCDContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingerCDModule_ProvideMineViewFactory implements Factory<SingerCDContract.View> {
  private final SingerCDModule module;

  public SingerCDModule_ProvideMineViewFactory(SingerCDModule module) {
    this.module = module;
  }

  @Override
  public SingerCDContract.View get() {
    // Delegates to the static helper so the null check lives in one place.
    return provideMineView(module);
  }

  public static SingerCDModule_ProvideMineViewFactory create(SingerCDModule module) {
    return new SingerCDModule_ProvideMineViewFactory(module);
  }

  public static SingerCDContract.View provideMineView(SingerCDModule module) {
    // A null view from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
