/*
 * Supplies the LoginContract.Model binding: get requests a LoginModel from modelProvider, passes
 * it to the module's provideMineModel and null-checks the result. The static create and
 * provideMineModel offer the same construction and provision steps without a factory instance.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LoginContract;
import com.music.ji.mvp.model.data.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideMineModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;
  /**
   * Asked once per get, so sharing of LoginModel instances between calls depends on this provider.
   */
  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideMineModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static LoginModule_ProvideMineModelFactory create(LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * A null returned by the module becomes a NullPointerException carrying the quoted message.
   */
  public static LoginContract.Model provideMineModel(LoginModule instance, LoginModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
