/*
 * Exposes the SquareChannelContract.View kept by a SquareChannelModule as a Dagger Factory. The
 * module's provideMineView is called on each get and checked for null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareChannelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquareChannelModule_ProvideMineViewFactory implements Factory<SquareChannelContract.View> {
  private final SquareChannelModule module;

  public SquareChannelModule_ProvideMineViewFactory(SquareChannelModule module) {
    this.module = module;
  }

  @Override
  public SquareChannelContract.View get() {
    // Uses the static helper so instance and static callers share the same null check.
    return provideMineView(module);
  }

  public static SquareChannelModule_ProvideMineViewFactory create(SquareChannelModule module) {
    return new SquareChannelModule_ProvideMineViewFactory(module);
  }

  public static SquareChannelContract.View provideMineView(SquareChannelModule module) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
