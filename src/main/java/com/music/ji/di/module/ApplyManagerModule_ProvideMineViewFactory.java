/*
 * Gives Dagger the view stored in an ApplyManagerModule. It calls provideMineView on each get and
 * rejects a null result with a NullPointerException. create wraps a module for the graph, and the
 * static method performs the same checked call directly.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ApplyManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyManagerModule_ProvideMineViewFactory
    implements Factory<ApplyManagerContract.View> {
  private final ApplyManagerModule module;

  public ApplyManagerModule_ProvideMineViewFactory(ApplyManagerModule module) {
    this.module = module;
  }

  @Override
  public ApplyManagerContract.View get() {
    return provideMineView(module);
  }

  public static ApplyManagerModule_ProvideMineViewFactory create(ApplyManagerModule module) {
    return new ApplyManagerModule_ProvideMineViewFactory(module);
  }

  public static ApplyManagerContract.View provideMineView(ApplyManagerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
