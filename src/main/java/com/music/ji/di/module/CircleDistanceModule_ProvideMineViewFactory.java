/*
 * Supplies the circle distance view to Dagger. get() asks the module on every call and throws if
 * the module's view is null, with nothing cached in this class.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleDistanceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleDistanceModule_ProvideMineViewFactory implements Factory<CircleDistanceContract.View> {
  private final CircleDistanceModule module;

  public CircleDistanceModule_ProvideMineViewFactory(CircleDistanceModule module) {
    this.module = module;
  }

  @Override
  public CircleDistanceContract.View get() {
    return provideMineView(module);
  }

  public static CircleDistanceModule_ProvideMineViewFactory create(CircleDistanceModule module) {
    return new CircleDistanceModule_ProvideMineViewFactory(module);
  }

  /**
   * Usable without a factory instance. Preconditions.checkNotNull turns a null return into a
   * NullPointerException carrying this message.
   */
  public static CircleDistanceContract.View provideMineView(CircleDistanceModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
