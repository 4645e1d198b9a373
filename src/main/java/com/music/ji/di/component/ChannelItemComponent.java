/*
 * Dagger component that injects either SearchChannelFragment or ChannelItemFragment from
 * ChannelItemModule plus AppComponent. Both use one module, so scoped bindings are shared by
 * whatever one component instance injects.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.ChannelItemModule;
import com.music.ji.mvp.ui.fragment.ChannelItemFragment;
import com.music.ji.mvp.ui.fragment.search.SearchChannelFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ChannelItemModule.class)
public interface ChannelItemComponent {
  void inject(SearchChannelFragment fragment);
  void inject(ChannelItemFragment fragment);
}
