/*
 * Wraps SingerTrendsModule.provideMineView in a Dagger Factory. Each get returns the module's
 * stored SingerTrendsContract.View and rejects a null result.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerTrendsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingerTrendsModule_ProvideMineViewFactory implements Factory<SingerTrendsContract.View> {
  private final SingerTrendsModule module;

  public SingerTrendsModule_ProvideMineViewFactory(SingerTrendsModule module) {
    this.module = module;
  }

  @Override
  public SingerTrendsContract.View get() {
    // Forwards to the static helper so the null check is defined once for both call paths.
    return provideMineView(module);
  }

  public static SingerTrendsModule_ProvideMineViewFactory create(SingerTrendsModule module) {
    return new SingerTrendsModule_ProvideMineViewFactory(module);
  }

  public static SingerTrendsContract.View provideMineView(SingerTrendsModule module) {
    // If the module yields null, checkNotNull throws with this message.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
