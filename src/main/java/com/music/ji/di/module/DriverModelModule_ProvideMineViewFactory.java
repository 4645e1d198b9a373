/*
 * Gives Dagger the DriverModelContract.View held by DriverModelModule. Each get() routes through
 * the static provideMineView, which reads the module's view and refuses to return null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.DriverModelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverModelModule_ProvideMineViewFactory implements Factory<DriverModelContract.View> {
  private final DriverModelModule module;

  public DriverModelModule_ProvideMineViewFactory(DriverModelModule module) {
    this.module = module;
  }

  @Override
  public DriverModelContract.View get() {
    return provideMineView(module);
  }

  public static DriverModelModule_ProvideMineViewFactory create(DriverModelModule module) {
    return new DriverModelModule_ProvideMineViewFactory(module);
  }

  public static DriverModelContract.View provideMineView(DriverModelModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
