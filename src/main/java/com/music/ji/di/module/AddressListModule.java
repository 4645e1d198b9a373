/*
 * Supplies the AddressList contract bindings to a Dagger graph. The screen passes itself to the
 * constructor, and the @FragmentScope providers expose it and AddressListModel under their
 * contract interfaces.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.AddressListContract;
import com.music.ji.mvp.model.data.AddressListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AddressListModule {
    /**
     * Returned unchanged by provideMineView; if it is null, the view factory's not-null check
     * throws when the view is first requested.
     */
    private AddressListContract.View view;

    /**
     * 构建AddressListModule时,将View的实现类传进来,这样AddressListModule就可以提供View的实现类
     */
    public AddressListModule(AddressListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AddressListContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    AddressListContract.Model provideMineModel(AddressListModel model) {
        return model;
    }
}
