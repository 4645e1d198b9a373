/*
 * Supplies the ReportContract.View binding: each get returns the ReportModule's stored view after
 * a null check.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportModule_ProvideMineViewFactory implements Factory<ReportContract.View> {
  private final ReportModule module;

  public ReportModule_ProvideMineViewFactory(ReportModule module) {
    this.module = module;
  }

  @Override
  public ReportContract.View get() {
    return provideMineView(module);
  }

  public static ReportModule_ProvideMineViewFactory create(ReportModule module) {
    return new ReportModule_ProvideMineViewFactory(module);
  }

  /**
   * Throws NullPointerException when the module's view is null, so no null View leaves here.
   */
  public static ReportContract.View provideMineView(ReportModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
