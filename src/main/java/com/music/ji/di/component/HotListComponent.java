/*
 * Dagger component shared by HotListFragment and HotSearchActivity. Both are injected from
 * HotListModule plus AppComponent's exposed bindings, and FragmentScope bindings are cached per
 * built component instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.HotListModule;
import com.music.ji.mvp.ui.activity.jiquan.HotSearchActivity;
import com.music.ji.mvp.ui.fragment.HotListFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HotListModule.class)
public interface HotListComponent {
    void inject(HotListFragment fragment);
    void inject(HotSearchActivity activity);
}
