/*
 * Supplies the LoginContract.View binding by calling the module's provideMineView on each get and
 * rejecting a null result with Preconditions.checkNotNull.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideMineViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideMineViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return provideMineView(module);
  }

  public static LoginModule_ProvideMineViewFactory create(LoginModule module) {
    return new LoginModule_ProvideMineViewFactory(module);
  }

  /**
   * Turns a null view from the module into a NullPointerException with the quoted message instead
   * of passing it on.
   */
  public static LoginContract.View provideMineView(LoginModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
