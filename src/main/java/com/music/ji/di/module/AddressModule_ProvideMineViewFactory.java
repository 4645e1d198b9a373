/*
 * Gives Dagger the view from an AddressModule by calling its provideMineView on each get and
 * throwing NullPointerException if the result is null. create wraps a module for the graph, and
 * the static method runs the same check directly.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.AddressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressModule_ProvideMineViewFactory implements Factory<AddressContract.View> {
  private final AddressModule module;

  public AddressModule_ProvideMineViewFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public AddressContract.View get() {
    return provideMineView(module);
  }

  public static AddressModule_ProvideMineViewFactory create(AddressModule module) {
    return new AddressModule_ProvideMineViewFactory(module);
  }

  public static AddressContract.View provideMineView(AddressModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
