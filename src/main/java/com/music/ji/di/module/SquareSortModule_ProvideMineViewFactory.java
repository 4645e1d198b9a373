package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareSortContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for SquareSortContract.View that returns the module's stored view with no other
 * input.
 */
public final class SquareSortModule_ProvideMineViewFactory implements Factory<SquareSortContract.View> {
  private final SquareSortModule module;

  public SquareSortModule_ProvideMineViewFactory(SquareSortModule module) {  
    this.module = module;
  }

  @Override
  public SquareSortContract.View get() {  
    return provideMineView(module);
  }

  public static SquareSortModule_ProvideMineViewFactory create(SquareSortModule module) {  
    return new SquareSortModule_ProvideMineViewFactory(module);
  }

  public static SquareSortContract.View provideMineView(SquareSortModule instance) {  
    // If the module was built with a null view, this throws NullPointerException on the first
    // get().
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
