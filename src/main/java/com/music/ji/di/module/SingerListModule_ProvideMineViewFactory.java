/*
 * Wraps SingerListModule.provideMineView in a Dagger Factory. Each get returns the stored
 * SingerListContract.View, and a null result is rejected.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingerListModule_ProvideMineViewFactory implements Factory<SingerListContract.View> {
  private final SingerListModule module;

  public SingerListModule_ProvideMineViewFactory(SingerListModule module) {
    this.module = module;
  }

  @Override
  public SingerListContract.View get() {
    // Forwards to the static helper so the null check is written once.
    return provideMineView(module);
  }

  public static SingerListModule_ProvideMineViewFactory create(SingerListModule module) {
    return new SingerListModule_ProvideMineViewFactory(module);
  }

  public static SingerListContract.View provideMineView(SingerListModule module) {
    // If the module yields null, checkNotNull throws with this message.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
