/*
 * Builds the verification Model for Dagger: get() fetches a VerificationModel from its provider,
 * runs it through the module's provideMineModel, and throws if that yields null. The static create
 * and provideMineModel allow the factory to be made, or the binding applied, without an instance
 * of this class.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.VerificationContract;
import com.music.ji.mvp.model.data.VerificationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationModule_ProvideMineModelFactory implements Factory<VerificationContract.Model> {
  private final VerificationModule module;

  private final Provider<VerificationModel> modelProvider;

  public VerificationModule_ProvideMineModelFactory(
      VerificationModule module, Provider<VerificationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VerificationContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static VerificationModule_ProvideMineModelFactory create(
      VerificationModule module, Provider<VerificationModel> modelProvider) {
    return new VerificationModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static VerificationContract.Model provideMineModel(
      VerificationModule instance, VerificationModel model) {
    // checkNotNull raises a NullPointerException with this text when the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
