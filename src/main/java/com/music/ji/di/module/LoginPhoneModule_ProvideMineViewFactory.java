/*
 * Supplies the LoginPhoneContract.View binding by returning the view stored in LoginPhoneModule on
 * each get, once it has been checked for null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LoginPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPhoneModule_ProvideMineViewFactory implements Factory<LoginPhoneContract.View> {
  private final LoginPhoneModule module;

  public LoginPhoneModule_ProvideMineViewFactory(LoginPhoneModule module) {
    this.module = module;
  }

  @Override
  public LoginPhoneContract.View get() {
    return provideMineView(module);
  }

  public static LoginPhoneModule_ProvideMineViewFactory create(LoginPhoneModule module) {
    return new LoginPhoneModule_ProvideMineViewFactory(module);
  }

  /**
   * When the module was constructed with null, provideMineView returns that null and this throws a
   * NullPointerException with the quoted message.
   */
  public static LoginPhoneContract.View provideMineView(LoginPhoneModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
