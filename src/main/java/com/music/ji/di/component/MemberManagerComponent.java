/*
 * Dagger component for MemberManageActivity, combining MemberManagerModule with AppComponent
 * bindings; FragmentScope-annotated bindings live as long as this component instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.MemberManagerModule;
import com.music.ji.mvp.ui.activity.jiquan.MemberManageActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MemberManagerModule.class)
public interface MemberManagerComponent {
    void inject(MemberManageActivity activity);
}
