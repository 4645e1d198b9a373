/*
 * Declares a @FragmentScope Dagger component built on AppComponent and SubmitCircleModule, whose
 * only inject method fills the @Inject members of JiQuanSubmitActivity.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SubmitCircleModule;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanSubmitActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = SubmitCircleModule.class, dependencies = AppComponent.class)
public interface SubmitCircleComponent {

    void inject(JiQuanSubmitActivity activity);

}
