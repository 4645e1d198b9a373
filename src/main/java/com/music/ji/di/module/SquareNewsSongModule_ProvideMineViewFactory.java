package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareNewsSongContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for SquareNewsSongContract.View; get() returns whatever view the module was
 * constructed with.
 */
public final class SquareNewsSongModule_ProvideMineViewFactory implements Factory<SquareNewsSongContract.View> {
  private final SquareNewsSongModule module;

  public SquareNewsSongModule_ProvideMineViewFactory(SquareNewsSongModule module) {  
    this.module = module;
  }

  @Override
  public SquareNewsSongContract.View get() {  
    return provideMineView(module);
  }

  public static SquareNewsSongModule_ProvideMineViewFactory create(SquareNewsSongModule module) {  
    return new SquareNewsSongModule_ProvideMineViewFactory(module);
  }

  public static SquareNewsSongContract.View provideMineView(SquareNewsSongModule instance) {  
    // A null view given to the module passes construction but makes this check throw
    // NullPointerException on the first get().
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
