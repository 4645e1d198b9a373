/*
 * Injects a StyleListPresenter into a PlayListStyleListActivity. Each injectMembers call takes one
 * instance from the held provider and passes it to the base activity's presenter injector, which
 * sets the activity's presenter. The constructor and the static create factory only wrap the
 * provider, so nothing is resolved until injection runs.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.StyleListPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PlayListStyleListActivity_MembersInjector implements MembersInjector<PlayListStyleListActivity> {
    private final Provider<StyleListPresenter> mPresenterProvider;

    public PlayListStyleListActivity_MembersInjector(Provider<StyleListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PlayListStyleListActivity> create(Provider<StyleListPresenter> mPresenterProvider) {
        return new PlayListStyleListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PlayListStyleListActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
