/*
 * Dagger component that injects CircleHotListActivity or CircleInfoFragment from CircleInfoModule
 * plus AppComponent. An activity and a fragment share one module, so scoped bindings are shared
 * within one built instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.CircleInfoModule;
import com.music.ji.mvp.ui.activity.jiquan.CircleHotListActivity;
import com.music.ji.mvp.ui.fragment.CircleInfoFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CircleInfoModule.class)
public interface CircleInfoComponent {
    void inject(CircleHotListActivity activity);
    void inject(CircleInfoFragment fragment);
}
