/*
 * Serves the View kept in a VerificationModule whenever get() is called, going back to the
 * module's provideMineView each time instead of holding the View itself.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.VerificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationModule_ProvideMineViewFactory implements Factory<VerificationContract.View> {
  private final VerificationModule module;

  public VerificationModule_ProvideMineViewFactory(VerificationModule module) {
    this.module = module;
  }

  @Override
  public VerificationContract.View get() {
    return provideMineView(module);
  }

  public static VerificationModule_ProvideMineViewFactory create(VerificationModule module) {
    return new VerificationModule_ProvideMineViewFactory(module);
  }

  public static VerificationContract.View provideMineView(VerificationModule instance) {
    // A null View in the module is turned into a NullPointerException here rather than being
    // handed on.
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
