/*
 * Dagger members injector for TickerDetailActivity: create wraps a GoodsDetailPresenter provider,
 * and each injectMembers call takes a presenter from it and passes it to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.music.ji.mvp.ui.activity.store;

import com.music.ji.mvp.presenter.GoodsDetailPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TickerDetailActivity_MembersInjector implements MembersInjector<TickerDetailActivity> {
    private final Provider<GoodsDetailPresenter> mPresenterProvider;

    public TickerDetailActivity_MembersInjector(Provider<GoodsDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TickerDetailActivity> create(Provider<GoodsDetailPresenter> mPresenterProvider) {
        return new TickerDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TickerDetailActivity instance) {
        // The provider is asked on every call, so each injected activity gets whatever the
        // provider returns at that moment.
        HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
