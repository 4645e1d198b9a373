/*
 * Dagger members injector for MusicVideoActivity: create wraps a StyleListPresenter provider, and
 * each injectMembers call takes a presenter from it and passes it to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.music.ji.mvp.ui.activity.video;

import com.music.ji.mvp.presenter.StyleListPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicVideoActivity_MembersInjector implements MembersInjector<MusicVideoActivity> {
    private final Provider<StyleListPresenter> mPresenterProvider;

    public MusicVideoActivity_MembersInjector(Provider<StyleListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MusicVideoActivity> create(Provider<StyleListPresenter> mPresenterProvider) {
        return new MusicVideoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MusicVideoActivity instance) {
        // The provider is asked on every call, so each injected activity gets whatever the
        // provider returns then.
        HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
