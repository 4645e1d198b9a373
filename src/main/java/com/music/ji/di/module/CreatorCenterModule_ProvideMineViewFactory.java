/*
 * Gives Dagger the CreatorCenterContract.View that CreatorCenterModule was built with. get() calls
 * the static provideMineView, which asks the module for its view and fails rather than returning
 * null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CreatorCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatorCenterModule_ProvideMineViewFactory implements Factory<CreatorCenterContract.View> {
  private final CreatorCenterModule module;

  public CreatorCenterModule_ProvideMineViewFactory(CreatorCenterModule module) {
    this.module = module;
  }

  @Override
  public CreatorCenterContract.View get() {
    return provideMineView(module);
  }

  public static CreatorCenterModule_ProvideMineViewFactory create(CreatorCenterModule module) {
    return new CreatorCenterModule_ProvideMineViewFactory(module);
  }

  public static CreatorCenterContract.View provideMineView(CreatorCenterModule instance) {
    // Throws a NullPointerException carrying the given message when the module's view is null.
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
