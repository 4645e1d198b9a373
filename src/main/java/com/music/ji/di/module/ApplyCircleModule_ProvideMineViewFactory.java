/*
 * Hands Dagger the view held by an ApplyCircleModule. It calls provideMineView on every get and
 * turns a null result into a NullPointerException. create wraps a module for the graph, and the
 * static method runs the same checked call directly.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ApplyCircleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyCircleModule_ProvideMineViewFactory implements Factory<ApplyCircleContract.View> {
  private final ApplyCircleModule module;

  public ApplyCircleModule_ProvideMineViewFactory(ApplyCircleModule module) {
    this.module = module;
  }

  @Override
  public ApplyCircleContract.View get() {
    return provideMineView(module);
  }

  public static ApplyCircleModule_ProvideMineViewFactory create(ApplyCircleModule module) {
    return new ApplyCircleModule_ProvideMineViewFactory(module);
  }

  public static ApplyCircleContract.View provideMineView(ApplyCircleModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
