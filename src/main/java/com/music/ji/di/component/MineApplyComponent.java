/*
 * Dagger component injecting MineApplyActivity, with bindings drawn from MineApplyModule and from
 * the AppComponent passed to its builder.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.MineApplyModule;
import com.music.ji.mvp.ui.activity.jiquan.MineApplyActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineApplyModule.class)
public interface MineApplyComponent {
    void inject(MineApplyActivity activity);
}
