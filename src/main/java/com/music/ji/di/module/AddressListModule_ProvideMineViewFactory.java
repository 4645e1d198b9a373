/*
 * Hands Dagger the view stored in an AddressListModule. It calls provideMineView on every get and
 * turns a null result into a NullPointerException. create wraps a module for the graph, and the
 * static method does the same checked call directly.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.AddressListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressListModule_ProvideMineViewFactory
    implements Factory<AddressListContract.View> {
  private final AddressListModule module;

  public AddressListModule_ProvideMineViewFactory(AddressListModule module) {
    this.module = module;
  }

  @Override
  public AddressListContract.View get() {
    return provideMineView(module);
  }

  public static AddressListModule_ProvideMineViewFactory create(AddressListModule module) {
    return new AddressListModule_ProvideMineViewFactory(module);
  }

  public static AddressListContract.View provideMineView(AddressListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
