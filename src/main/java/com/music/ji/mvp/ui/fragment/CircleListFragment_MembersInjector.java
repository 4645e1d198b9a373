/*
 * Supplies CircleListFragment's presenter through Dagger's MembersInjector. It holds a Provider of
 * CircleListPresenter, and on injectMembers it takes an instance and hands it to the base
 * fragment's presenter injector. The constructor and create build the same injector.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.CircleListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CircleListFragment_MembersInjector
        implements MembersInjector<CircleListFragment> {
    private final Provider<CircleListPresenter> mPresenterProvider;

    public CircleListFragment_MembersInjector(Provider<CircleListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CircleListFragment> create(Provider<CircleListPresenter> mPresenterProvider) {
        return new CircleListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CircleListFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
