/*
 * Lets Dagger obtain the SortInfoContract.View stored in a SortInfoModule. get forwards to the
 * module's provideMineView and rejects a null result.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SortInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortInfoModule_ProvideMineViewFactory implements Factory<SortInfoContract.View> {
  private final SortInfoModule module;

  public SortInfoModule_ProvideMineViewFactory(SortInfoModule module) {
    this.module = module;
  }

  @Override
  public SortInfoContract.View get() {
    // Delegates to the static helper so the null check lives in one place.
    return provideMineView(module);
  }

  public static SortInfoModule_ProvideMineViewFactory create(SortInfoModule module) {
    return new SortInfoModule_ProvideMineViewFactory(module);
  }

  public static SortInfoContract.View provideMineView(SortInfoModule module) {
    // A null view from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
