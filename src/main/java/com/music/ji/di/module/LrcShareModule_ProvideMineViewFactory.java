/*
 * Supplies the LrcShareContract.View binding by fetching the view held by LrcShareModule on every
 * get and rejecting null through Preconditions.checkNotNull.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LrcShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LrcShareModule_ProvideMineViewFactory implements Factory<LrcShareContract.View> {
  private final LrcShareModule module;

  public LrcShareModule_ProvideMineViewFactory(LrcShareModule module) {
    this.module = module;
  }

  @Override
  public LrcShareContract.View get() {
    return provideMineView(module);
  }

  public static LrcShareModule_ProvideMineViewFactory create(LrcShareModule module) {
    return new LrcShareModule_ProvideMineViewFactory(module);
  }

  /**
   * A module created with a null view causes a NullPointerException with the quoted message here,
   * because provideMineView returns that field.
   */
  public static LrcShareContract.View provideMineView(LrcShareModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
