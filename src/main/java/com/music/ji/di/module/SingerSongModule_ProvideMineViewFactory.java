/*
 * Exposes the SingerSongContract.View held by a SingerSongModule as a Dagger Factory. The module's
 * provideMineView is called on each get and the result is checked for null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerSongContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingerSongModule_ProvideMineViewFactory implements Factory<SingerSongContract.View> {
  private final SingerSongModule module;

  public SingerSongModule_ProvideMineViewFactory(SingerSongModule module) {
    this.module = module;
  }

  @Override
  public SingerSongContract.View get() {
    // Uses the static helper so instance and static callers share one check.
    return provideMineView(module);
  }

  public static SingerSongModule_ProvideMineViewFactory create(SingerSongModule module) {
    return new SingerSongModule_ProvideMineViewFactory(module);
  }

  public static SingerSongContract.View provideMineView(SingerSongModule module) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
