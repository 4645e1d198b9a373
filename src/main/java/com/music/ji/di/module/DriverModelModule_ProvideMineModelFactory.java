/*
 * Gives Dagger the DriverModelContract.Model. The factory keeps the module and a
 * Provider<DriverModelModel>. Each get() pulls a model from that provider and passes it through
 * the module's provideMineModel by way of the static helper, which turns a null result into an
 * exception.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.DriverModelContract;
import com.music.ji.mvp.model.data.DriverModelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriverModelModule_ProvideMineModelFactory implements Factory<DriverModelContract.Model> {
  private final DriverModelModule module;

  private final Provider<DriverModelModel> modelProvider;

  public DriverModelModule_ProvideMineModelFactory(DriverModelModule module,
      Provider<DriverModelModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DriverModelContract.Model get() {
    // The provider is asked again on every call, so sharing of the model depends on the Provider
    // supplied to create.
    return provideMineModel(module, modelProvider.get());
  }

  public static DriverModelModule_ProvideMineModelFactory create(DriverModelModule module,
      Provider<DriverModelModel> modelProvider) {
    return new DriverModelModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static DriverModelContract.Model provideMineModel(DriverModelModule instance,
      DriverModelModel model) {
    // A null from the module ends in a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
