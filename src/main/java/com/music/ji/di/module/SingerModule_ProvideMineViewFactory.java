/*
 * Gives Dagger the SingerContract.View stored in a SingerModule. Each get calls the module's
 * provideMineView and refuses a null result.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingerModule_ProvideMineViewFactory implements Factory<SingerContract.View> {
  private final SingerModule module;

  public SingerModule_ProvideMineViewFactory(SingerModule module) {
    this.module = module;
  }

  @Override
  public SingerContract.View get() {
    // Delegates to the static helper so there is one null check.
    return provideMineView(module);
  }

  public static SingerModule_ProvideMineViewFactory create(SingerModule module) {
    return new SingerModule_ProvideMineViewFactory(module);
  }

  public static SingerContract.View provideMineView(SingerModule module) {
    // A null view from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
