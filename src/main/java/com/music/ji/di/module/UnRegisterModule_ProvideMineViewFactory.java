/*
 * Returns the View held by an UnRegisterModule each time get() is called, reading it through the
 * module on every call rather than keeping its own copy.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.UnRegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnRegisterModule_ProvideMineViewFactory implements Factory<UnRegisterContract.View> {
  private final UnRegisterModule module;

  public UnRegisterModule_ProvideMineViewFactory(UnRegisterModule module) {
    this.module = module;
  }

  @Override
  public UnRegisterContract.View get() {
    return provideMineView(module);
  }

  public static UnRegisterModule_ProvideMineViewFactory create(UnRegisterModule module) {
    return new UnRegisterModule_ProvideMineViewFactory(module);
  }

  public static UnRegisterContract.View provideMineView(UnRegisterModule instance) {
    // A module constructed with a null View fails here with a NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
