/*
 * Gives Dagger the ForgetOrRegisterContract.Model. The factory keeps the module and a
 * Provider<ForgetOrRegisterModel>. Every get() pulls a model from that provider and passes it
 * through the module's provideMineModel by way of the static helper, which turns a null result
 * into a NullPointerException.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ForgetOrRegisterContract;
import com.music.ji.mvp.model.data.ForgetOrRegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetOrRegisterModule_ProvideMineModelFactory implements Factory<ForgetOrRegisterContract.Model> {
  private final ForgetOrRegisterModule module;

  private final Provider<ForgetOrRegisterModel> modelProvider;

  public ForgetOrRegisterModule_ProvideMineModelFactory(ForgetOrRegisterModule module,
      Provider<ForgetOrRegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgetOrRegisterContract.Model get() {
    // The provider is asked on each call, so whether callers see the same model depends on the
    // Provider supplied to create.
    return provideMineModel(module, modelProvider.get());
  }

  public static ForgetOrRegisterModule_ProvideMineModelFactory create(ForgetOrRegisterModule module,
      Provider<ForgetOrRegisterModel> modelProvider) {
    return new ForgetOrRegisterModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static ForgetOrRegisterContract.Model provideMineModel(ForgetOrRegisterModule instance,
      ForgetOrRegisterModel model) {
    // A null from the module method ends in a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
