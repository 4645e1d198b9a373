/*
 * Puts the Bangding view into the injection graph. Each get() asks the module for the view again
 * and rejects a null result, and this class keeps no cached copy.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.BangdingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BangdingModule_ProvideMineViewFactory implements Factory<BangdingContract.View> {
  private final BangdingModule module;

  public BangdingModule_ProvideMineViewFactory(BangdingModule module) {
    this.module = module;
  }

  @Override
  public BangdingContract.View get() {
    return provideMineView(module);
  }

  public static BangdingModule_ProvideMineViewFactory create(BangdingModule module) {
    return new BangdingModule_ProvideMineViewFactory(module);
  }

  /**
   * Static so callers can use it without a factory instance. Preconditions.checkNotNull throws a
   * NullPointerException with the message below if the module returns null.
   */
  public static BangdingContract.View provideMineView(BangdingModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
