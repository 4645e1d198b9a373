/*
 * Exposes the SingerHomeContract.View kept by a SingerHomeModule as a Dagger Factory. The module's
 * provideMineView is called on each get and checked for null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingerHomeModule_ProvideMineViewFactory implements Factory<SingerHomeContract.View> {
  private final SingerHomeModule module;

  public SingerHomeModule_ProvideMineViewFactory(SingerHomeModule module) {
    this.module = module;
  }

  @Override
  public SingerHomeContract.View get() {
    // Uses the static helper so instance and static callers share the same check.
    return provideMineView(module);
  }

  public static SingerHomeModule_ProvideMineViewFactory create(SingerHomeModule module) {
    return new SingerHomeModule_ProvideMineViewFactory(module);
  }

  public static SingerHomeContract.View provideMineView(SingerHomeModule module) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
