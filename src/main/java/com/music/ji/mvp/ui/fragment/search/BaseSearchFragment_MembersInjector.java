/*
 * Dagger members injector for any BaseSearchFragment. It keeps a presenter provider; on each
 * injectMembers call it takes a presenter from that provider and hands it to
 * HBaseFragment_MembersInjector.injectMPresenter, which sets the fragment's presenter field.
 * create is only a static factory around the constructor.
 */
package com.music.ji.mvp.ui.fragment.search;

import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;
import com.lannovio.lib.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSearchFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseSearchFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseSearchFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseSearchFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseSearchFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseSearchFragment<P> instance) {
        // The provider is asked on every injection, so the scoping of P decides whether two
        // fragments get the same presenter.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
