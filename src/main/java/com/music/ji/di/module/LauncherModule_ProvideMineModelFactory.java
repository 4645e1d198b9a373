/*
 * Supplies the LauncherContract.Model binding: get takes a LauncherModel from modelProvider,
 * passes it through LauncherModule.provideMineModel and null-checks what comes back. The static
 * create and provideMineModel give the same construction and provision steps to callers without a
 * factory instance.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LauncherContract;
import com.music.ji.mvp.model.data.LauncherModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherModule_ProvideMineModelFactory implements Factory<LauncherContract.Model> {
  private final LauncherModule module;
  private final Provider<LauncherModel> modelProvider;

  public LauncherModule_ProvideMineModelFactory(LauncherModule module, Provider<LauncherModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LauncherContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static LauncherModule_ProvideMineModelFactory create(LauncherModule module, Provider<LauncherModel> modelProvider) {
    return new LauncherModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * LauncherModule.provideMineModel returns its argument, so a null here can only come from the
   * provider, and it raises a NullPointerException.
   */
  public static LauncherContract.Model provideMineModel(LauncherModule instance, LauncherModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
