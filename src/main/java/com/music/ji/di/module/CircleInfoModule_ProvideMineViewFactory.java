/*
 * Supplies the circle info view to Dagger. get() calls the module each time, keeps no copy, and
 * throws if the view is null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleInfoModule_ProvideMineViewFactory implements Factory<CircleInfoContract.View> {
  private final CircleInfoModule module;

  public CircleInfoModule_ProvideMineViewFactory(CircleInfoModule module) {
    this.module = module;
  }

  @Override
  public CircleInfoContract.View get() {
    return provideMineView(module);
  }

  public static CircleInfoModule_ProvideMineViewFactory create(CircleInfoModule module) {
    return new CircleInfoModule_ProvideMineViewFactory(module);
  }

  /**
   * Callable without constructing the factory. Preconditions.checkNotNull converts a null return
   * into a NullPointerException with this message.
   */
  public static CircleInfoContract.View provideMineView(CircleInfoModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
