/*
 * Declares a @FragmentScope Dagger component that combines AppComponent with VipCenterModule to
 * fill the @Inject members of VipCenterActivity.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.VipCenterModule;
import com.music.ji.mvp.ui.activity.VipCenterActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = VipCenterModule.class, dependencies = AppComponent.class)
public interface  VipCenterComponent{
    void inject(VipCenterActivity activity);
}
