/*
 * Gives Dagger the view held by an AddPersonModule by calling its provideMineView on each get and
 * rejecting a null result with a NullPointerException. create wraps a module for the graph, and
 * the static method runs the same check directly.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.AddPersonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPersonModule_ProvideMineViewFactory implements Factory<AddPersonContract.View> {
  private final AddPersonModule module;

  public AddPersonModule_ProvideMineViewFactory(AddPersonModule module) {
    this.module = module;
  }

  @Override
  public AddPersonContract.View get() {
    return provideMineView(module);
  }

  public static AddPersonModule_ProvideMineViewFactory create(AddPersonModule module) {
    return new AddPersonModule_ProvideMineViewFactory(module);
  }

  public static AddPersonContract.View provideMineView(AddPersonModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
