/*
 * Fills the ActivityLifecycle field of an AppDelegate through Dagger's MembersInjector contract,
 * taking the value from a Provider given at construction.
 */
package com.lannovio.lib.base.delegate;

import com.lannovio.lib.integration.ActivityLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppDelegate_MembersInjector implements MembersInjector<AppDelegate> {
  private final Provider<ActivityLifecycle> mActivityLifecycleProvider;

  public AppDelegate_MembersInjector(Provider<ActivityLifecycle> mActivityLifecycleProvider) {
    this.mActivityLifecycleProvider = mActivityLifecycleProvider;
  }

  public static MembersInjector<AppDelegate> create(
      Provider<ActivityLifecycle> mActivityLifecycleProvider) {
    return new AppDelegate_MembersInjector(mActivityLifecycleProvider);
  }

  @Override
  public void injectMembers(AppDelegate instance) {
    // A value is requested from the provider on every injection call.
    injectMActivityLifecycle(instance, mActivityLifecycleProvider.get());
  }

  public static void injectMActivityLifecycle(AppDelegate instance,
      ActivityLifecycle mActivityLifecycle) {
    // The field is assigned directly, so AppDelegate must keep it non-private and in this package.
    instance.mActivityLifecycle = mActivityLifecycle;
  }
}
