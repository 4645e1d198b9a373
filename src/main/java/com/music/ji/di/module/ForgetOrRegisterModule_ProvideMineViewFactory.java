/*
 * Gives Dagger the ForgetOrRegisterContract.View held by ForgetOrRegisterModule. create or the
 * constructor stores the module, and each get() routes through the static provideMineView, which
 * reads the view and refuses to return null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ForgetOrRegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetOrRegisterModule_ProvideMineViewFactory implements Factory<ForgetOrRegisterContract.View> {
  private final ForgetOrRegisterModule module;

  public ForgetOrRegisterModule_ProvideMineViewFactory(ForgetOrRegisterModule module) {
    this.module = module;
  }

  @Override
  public ForgetOrRegisterContract.View get() {
    return provideMineView(module);
  }

  public static ForgetOrRegisterModule_ProvideMineViewFactory create(
      ForgetOrRegisterModule module) {
    return new ForgetOrRegisterModule_ProvideMineViewFactory(module);
  }

  public static ForgetOrRegisterContract.View provideMineView(ForgetOrRegisterModule instance) {
    // Throws a NullPointerException with the given message if the module was built with a null
    // view.
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
