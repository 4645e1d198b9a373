/*
 * Dagger component serving MessageFragment and MessageItemFragment, each filled from MessageModule
 * and AppComponent's exposed bindings.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.MessageModule;
import com.music.ji.mvp.ui.fragment.message.MessageFragment;
import com.music.ji.mvp.ui.fragment.message.MessageItemFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MessageModule.class)
public interface MessageComponent {
    void inject(MessageFragment messageFragment);
    /**
     * Dagger picks the overload by the argument's static type, so each fragment class gets its own
     * set of fields injected.
     */
    void inject(MessageItemFragment messageFragment);
}
