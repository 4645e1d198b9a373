/*
 * Supplies the MainContract.Model binding: get takes a MainModel from modelProvider, passes it
 * through MainModule.provideMineModel and null-checks the result. The static create and
 * provideMineModel expose the same construction and provision steps without a factory instance.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MainContract;
import com.music.ji.mvp.model.data.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMineModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;
  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMineModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static MainModule_ProvideMineModelFactory create(MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * MainModule.provideMineModel returns its argument, so this throws only when the provider
   * returned null.
   */
  public static MainContract.Model provideMineModel(MainModule instance, MainModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
