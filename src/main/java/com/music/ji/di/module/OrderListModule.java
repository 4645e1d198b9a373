/*
 * Dagger module for the order-list screen, scoped per fragment. It returns the View given to its
 * constructor and exposes the OrderListModel that Dagger injects as OrderListContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.OrderListContract;
import com.music.ji.mvp.model.data.OrderListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class OrderListModule {
    private OrderListContract.View view;

    /**
     * 构建OrderListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OrderListModule(OrderListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OrderListContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    OrderListContract.Model provideMineModel(OrderListModel model) {
        return model;
    }
}
