/*
 * Injects a LrcSharePresenter into a ShareLrcActivity. Each injectMembers call takes one instance
 * from the held provider and passes it to the base activity's presenter injector. The constructor
 * and the static create factory only store the provider, so nothing is resolved before injection.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.LrcSharePresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ShareLrcActivity_MembersInjector implements MembersInjector<ShareLrcActivity> {
    private final Provider<LrcSharePresenter> mPresenterProvider;

    public ShareLrcActivity_MembersInjector(Provider<LrcSharePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShareLrcActivity> create(Provider<LrcSharePresenter> mPresenterProvider) {
        return new ShareLrcActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShareLrcActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
