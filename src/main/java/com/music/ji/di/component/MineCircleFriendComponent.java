/*
 * Dagger component used by both MineCircleFriendFragment and MineActionFriendActivity, so both
 * receive bindings from MineCircleFriendModule and AppComponent.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.MineCircleFriendModule;
import com.music.ji.mvp.ui.activity.MineActionFriendActivity;
import com.music.ji.mvp.ui.fragment.MineCircleFriendFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineCircleFriendModule.class)
public interface MineCircleFriendComponent {

    void inject(MineCircleFriendFragment mineCircleFriendFragment);
    /**
     * Injects only the members visible on MineActionFriendActivity's declared type; injected
     * fields added only in a subclass stay unset.
     */
    void inject(MineActionFriendActivity mineActionFriendActivity);
}
