/*
 * Gives Dagger the circle edit view. get() delegates to the module every time and fails with an
 * exception if that view is null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleEditModule_ProvideMineViewFactory implements Factory<CircleEditContract.View> {
  private final CircleEditModule module;

  public CircleEditModule_ProvideMineViewFactory(CircleEditModule module) {
    this.module = module;
  }

  @Override
  public CircleEditContract.View get() {
    return provideMineView(module);
  }

  public static CircleEditModule_ProvideMineViewFactory create(CircleEditModule module) {
    return new CircleEditModule_ProvideMineViewFactory(module);
  }

  /**
   * Static so it can run without a factory. checkNotNull throws NullPointerException with this
   * message when the module returns null.
   */
  public static CircleEditContract.View provideMineView(CircleEditModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
