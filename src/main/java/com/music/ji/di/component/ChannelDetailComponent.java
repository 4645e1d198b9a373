/*
 * Dagger component that injects ChannelDetailFragment from ChannelDetailModule plus what
 * AppComponent exposes; FragmentScope bindings are shared within one built component instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.ChannelDetailModule;
import com.music.ji.mvp.ui.fragment.ChannelDetailFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ChannelDetailModule.class)
public interface ChannelDetailComponent {
    void inject(ChannelDetailFragment fragment);
}
