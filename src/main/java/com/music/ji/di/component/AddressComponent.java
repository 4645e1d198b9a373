/*
 * Dagger component that injects AddressActivity from AddressModule plus what AppComponent exposes;
 * FragmentScope bindings are shared within one built component.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.AddressModule;
import com.music.ji.mvp.ui.activity.order.AddressActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddressModule.class)
public interface AddressComponent {
    void inject(AddressActivity activity);
}
