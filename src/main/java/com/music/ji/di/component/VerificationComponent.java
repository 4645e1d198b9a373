/*
 * Declares a @FragmentScope Dagger component that combines AppComponent with VerificationModule,
 * and its one inject method fills the @Inject members of CertificationBigVActivity.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.VerificationModule;
import com.music.ji.mvp.ui.activity.creator.CertificationBigVActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = VerificationModule.class, dependencies = AppComponent.class)
public interface VerificationComponent {

    void inject(CertificationBigVActivity activity);
}
