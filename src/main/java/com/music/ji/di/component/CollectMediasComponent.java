/*
 * Dagger component that injects CollectSongFragment or CollectVideoFragment from
 * CollectMediasModule plus AppComponent. Both targets draw on the same module, so scoped bindings
 * are shared within one built component instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.CollectMediasModule;
import com.music.ji.mvp.ui.fragment.CollectSongFragment;
import com.music.ji.mvp.ui.fragment.CollectVideoFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CollectMediasModule.class)
public interface CollectMediasComponent {
    void inject(CollectSongFragment fragment);

    void inject(CollectVideoFragment fragment);
}
