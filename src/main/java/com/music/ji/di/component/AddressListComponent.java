/*
 * Dagger component that injects ChooseAddressActivity from AddressListModule plus what
 * AppComponent exposes; FragmentScope bindings are shared within one built component instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.AddressListModule;
import com.music.ji.mvp.ui.activity.order.ChooseAddressActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddressListModule.class)
public interface AddressListComponent {
    void inject(ChooseAddressActivity activity);
}
