/*
 * Dagger component that injects MomentDetailActivity from MomentsDetailModule and AppComponent,
 * which must be set on the generated builder before build.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.MomentsDetailModule;
import com.music.ji.mvp.ui.activity.jiquan.MomentDetailActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MomentsDetailModule.class)
public interface MomentsDetailComponent {
    void inject(MomentDetailActivity activity);
}
