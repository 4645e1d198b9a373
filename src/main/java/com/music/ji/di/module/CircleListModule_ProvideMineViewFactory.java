/*
 * Hands the circle list view to Dagger. Every get() delegates to the module and throws if the
 * module's view is null, without caching anything here.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleListModule_ProvideMineViewFactory implements Factory<CircleListContract.View> {
  private final CircleListModule module;

  public CircleListModule_ProvideMineViewFactory(CircleListModule module) {
    this.module = module;
  }

  @Override
  public CircleListContract.View get() {
    return provideMineView(module);
  }

  public static CircleListModule_ProvideMineViewFactory create(CircleListModule module) {
    return new CircleListModule_ProvideMineViewFactory(module);
  }

  /**
   * Static entry point usable without an instance. A null return from the module becomes a
   * NullPointerException with this text.
   */
  public static CircleListContract.View provideMineView(CircleListModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
