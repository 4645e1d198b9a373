/*
 * Fills in the presenter of ApplyManagerActivity for Dagger. A provider is stored at construction,
 * and each injectMembers call takes one instance from it and sets it through the base activity's
 * injector.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.ApplyManagerPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyManagerActivity_MembersInjector implements MembersInjector<ApplyManagerActivity> {
  private final Provider<ApplyManagerPresenter> mPresenterProvider;

  public ApplyManagerActivity_MembersInjector(Provider<ApplyManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyManagerActivity> create(
      Provider<ApplyManagerPresenter> mPresenterProvider) {
    return new ApplyManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyManagerActivity instance) {
    // One get call per injection, so whether activities share a presenter depends on the
    // provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
