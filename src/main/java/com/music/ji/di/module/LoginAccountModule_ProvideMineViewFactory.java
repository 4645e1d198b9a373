/*
 * Supplies the LoginAccountContract.View binding by reading the view held in LoginAccountModule on
 * every get and refusing null through Preconditions.checkNotNull.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LoginAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginAccountModule_ProvideMineViewFactory implements Factory<LoginAccountContract.View> {
  private final LoginAccountModule module;

  public LoginAccountModule_ProvideMineViewFactory(LoginAccountModule module) {
    this.module = module;
  }

  @Override
  public LoginAccountContract.View get() {
    return provideMineView(module);
  }

  public static LoginAccountModule_ProvideMineViewFactory create(LoginAccountModule module) {
    return new LoginAccountModule_ProvideMineViewFactory(module);
  }

  /**
   * A LoginAccountModule built with a null view makes this throw a NullPointerException with the
   * quoted message, because provideMineView returns the stored field.
   */
  public static LoginAccountContract.View provideMineView(LoginAccountModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
