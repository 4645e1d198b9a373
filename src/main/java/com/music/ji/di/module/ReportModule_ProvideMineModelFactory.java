/*
 * Supplies the ReportContract.Model binding: get pulls a ReportModel from the provider, passes it
 * through the module's provideMineModel and null-checks the result. No value is kept, so each get
 * call reaches the provider again.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ReportContract;
import com.music.ji.mvp.model.data.ReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportModule_ProvideMineModelFactory implements Factory<ReportContract.Model> {
  private final ReportModule module;

  private final Provider<ReportModel> modelProvider;

  public ReportModule_ProvideMineModelFactory(
      ReportModule module, Provider<ReportModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReportContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static ReportModule_ProvideMineModelFactory create(
      ReportModule module, Provider<ReportModel> modelProvider) {
    return new ReportModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static path without a factory; a null from the module throws NullPointerException with this
   * message.
   */
  public static ReportContract.Model provideMineModel(ReportModule instance, ReportModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
