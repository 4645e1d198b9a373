/*
 * Declares a @FragmentScope Dagger component that combines AppComponent with UnRegisterModule to
 * fill the @Inject members of UnRegisterActivity.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.UnRegisterModule;
import com.music.ji.mvp.ui.activity.UnRegisterActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = UnRegisterModule.class, dependencies = AppComponent.class)
public interface UnRegisterComponent {

    void inject(UnRegisterActivity activity);
}
