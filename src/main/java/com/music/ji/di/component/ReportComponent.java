/*
 * Dagger component that fills ReportActivity's injected fields from ReportModule and from
 * AppComponent's provision methods.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.ReportModule;
import com.music.ji.mvp.ui.activity.ReportActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ReportModule.class)
public interface ReportComponent {
    void inject(ReportActivity activity);
}
