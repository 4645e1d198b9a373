/*
 * Dagger Factory for SquareNewSongContract.View that simply returns the view stored in the module
 * on each get().
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareNewSongContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquareNewSongModule_ProvideMineViewFactory implements Factory<SquareNewSongContract.View> {
  private final SquareNewSongModule module;

  public SquareNewSongModule_ProvideMineViewFactory(SquareNewSongModule module) {  
    this.module = module;
  }

  @Override
  public SquareNewSongContract.View get() {  
    return provideMineView(module);
  }

  public static SquareNewSongModule_ProvideMineViewFactory create(SquareNewSongModule module) {  
    return new SquareNewSongModule_ProvideMineViewFactory(module);
  }

  public static SquareNewSongContract.View provideMineView(SquareNewSongModule instance) {  
    // If the module was constructed with a null view, this check throws NullPointerException at
    // the first get() rather than returning null.
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
