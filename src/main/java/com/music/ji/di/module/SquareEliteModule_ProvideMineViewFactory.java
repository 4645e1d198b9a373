/*
 * Dagger Factory for SquareEliteContract.View that returns the view held by the module; it needs
 * no other dependency.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareEliteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquareEliteModule_ProvideMineViewFactory implements Factory<SquareEliteContract.View> {
  private final SquareEliteModule module;

  public SquareEliteModule_ProvideMineViewFactory(SquareEliteModule module) {  
    this.module = module;
  }

  @Override
  public SquareEliteContract.View get() {  
    return provideMineView(module);
  }

  public static SquareEliteModule_ProvideMineViewFactory create(SquareEliteModule module) {  
    return new SquareEliteModule_ProvideMineViewFactory(module);
  }

  public static SquareEliteContract.View provideMineView(SquareEliteModule instance) {  
    // A module built with a null view constructs fine but throws NullPointerException here, on the
    // first get().
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
