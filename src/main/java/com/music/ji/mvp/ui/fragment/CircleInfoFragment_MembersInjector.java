/*
 * Supplies CircleInfoFragment's presenter through Dagger's MembersInjector. It holds a Provider of
 * CircleInfoPresenter, and on injectMembers it takes an instance and hands it to the base
 * fragment's presenter injector. The constructor and create build the same injector.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.CircleInfoPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CircleInfoFragment_MembersInjector
        implements MembersInjector<CircleInfoFragment> {
    private final Provider<CircleInfoPresenter> mPresenterProvider;

    public CircleInfoFragment_MembersInjector(Provider<CircleInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CircleInfoFragment> create(Provider<CircleInfoPresenter> mPresenterProvider) {
        return new CircleInfoFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CircleInfoFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
