/*
 * Supplies the presenter to a CertificationBigVActivity: each injectMembers call takes a value
 * from the provider and stores it through the base activity's presenter injector.
 */
package com.music.ji.mvp.ui.activity.creator;

import com.music.ji.mvp.presenter.VerificationPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A MembersInjector can inject the dependencies of instances of a given class.
 */
public final class CertificationBigVActivity_MembersInjector implements MembersInjector<CertificationBigVActivity> {
  private final Provider<VerificationPresenter> mPresenterProvider;

  public CertificationBigVActivity_MembersInjector(Provider<VerificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor, returning the injector typed as a MembersInjector.
   */
  public static MembersInjector<CertificationBigVActivity> create(Provider<VerificationPresenter> mPresenterProvider) {
      return new CertificationBigVActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationBigVActivity instance) {
    // The provider is queried on every call, so whether repeated injections share one presenter
    // depends on how the provider is scoped.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
