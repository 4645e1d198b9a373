/*
 * Dagger module for the order-cancel screen at fragment scope. It supplies the View passed to its
 * constructor and binds the OrderCancelModel that Dagger injects to OrderCancelContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.OrderCancelContract;
import com.music.ji.mvp.model.data.OrderCancelModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class OrderCancelModule {
    private OrderCancelContract.View view;

    /**
     * 构建OrderCancelModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OrderCancelModule(OrderCancelContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OrderCancelContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    OrderCancelContract.Model provideMineModel(OrderCancelModel model) {
        return model;
    }
}
