/*
 * Hands Dagger the view stored in an ActionCenterModule. It calls the module's provideMineView on
 * every get and rejects a null result with a NullPointerException. create wraps a module for the
 * graph, and the static method performs the same checked call directly.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ActionCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionCenterModule_ProvideMineViewFactory
    implements Factory<ActionCenterContract.View> {
  private final ActionCenterModule module;

  public ActionCenterModule_ProvideMineViewFactory(ActionCenterModule module) {
    this.module = module;
  }

  @Override
  public ActionCenterContract.View get() {
    return provideMineView(module);
  }

  public static ActionCenterModule_ProvideMineViewFactory create(ActionCenterModule module) {
    return new ActionCenterModule_ProvideMineViewFactory(module);
  }

  public static ActionCenterContract.View provideMineView(ActionCenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
