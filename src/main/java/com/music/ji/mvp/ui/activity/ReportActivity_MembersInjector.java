/*
 * Injects a ReportPresenter into a ReportActivity. Each injectMembers call takes one instance from
 * the held provider and hands it to the base activity's presenter injector. The constructor and
 * the static create factory only store the provider, so the presenter is obtained when injection
 * runs.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.ReportPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
    private final Provider<ReportPresenter> mPresenterProvider;

    public ReportActivity_MembersInjector(Provider<ReportPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ReportActivity> create(Provider<ReportPresenter> mPresenterProvider) {
        return new ReportActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ReportActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
