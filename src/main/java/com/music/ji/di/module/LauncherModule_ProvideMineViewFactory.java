/*
 * Supplies the LauncherContract.View binding by returning the view stored in LauncherModule on
 * each get, after checking it is not null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LauncherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherModule_ProvideMineViewFactory implements Factory<LauncherContract.View> {
  private final LauncherModule module;

  public LauncherModule_ProvideMineViewFactory(LauncherModule module) {
    this.module = module;
  }

  @Override
  public LauncherContract.View get() {
    return provideMineView(module);
  }

  public static LauncherModule_ProvideMineViewFactory create(LauncherModule module) {
    return new LauncherModule_ProvideMineViewFactory(module);
  }

  /**
   * Fails with the quoted message when the module's constructor received null, because
   * provideMineView returns that stored view directly.
   */
  public static LauncherContract.View provideMineView(LauncherModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
