/*
 * Supplies HomeLeftContract.Model by pulling a HomeLeftModel from modelProvider and passing it
 * through HomeLeftModule.provideMineModel, which returns it as the contract type.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeLeftContract;
import com.music.ji.mvp.model.data.HomeLeftModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeLeftModule_ProvideMineModelFactory implements Factory<HomeLeftContract.Model> {
  private final HomeLeftModule module;

  /**
   * Asked again on every get(), so sharing one model depends on this provider's scope.
   */
  private final Provider<HomeLeftModel> modelProvider;

  public HomeLeftModule_ProvideMineModelFactory(
      HomeLeftModule module, Provider<HomeLeftModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeLeftContract.Model get() {
    // The model is obtained first, then handed to the module method.
    return provideMineModel(module, modelProvider.get());
  }

  public static HomeLeftModule_ProvideMineModelFactory create(
      HomeLeftModule module, Provider<HomeLeftModel> modelProvider) {
    return new HomeLeftModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static HomeLeftContract.Model provideMineModel(
      HomeLeftModule instance, HomeLeftModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
