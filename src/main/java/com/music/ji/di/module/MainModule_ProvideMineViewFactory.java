/*
 * Supplies the MainContract.View binding by returning the view stored in MainModule on each get,
 * after a null check.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMineViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMineViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return provideMineView(module);
  }

  public static MainModule_ProvideMineViewFactory create(MainModule module) {
    return new MainModule_ProvideMineViewFactory(module);
  }

  /**
   * A MainModule built with a null view makes this throw a NullPointerException with the quoted
   * message.
   */
  public static MainContract.View provideMineView(MainModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
