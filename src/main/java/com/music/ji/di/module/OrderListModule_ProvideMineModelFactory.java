/*
 * Dagger factory for the order-list Model. get() takes an OrderListModel from modelProvider,
 * passes it to the module's provideMineModel, and returns it typed as OrderListContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.OrderListContract;
import com.music.ji.mvp.model.data.OrderListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderListModule_ProvideMineModelFactory implements Factory<OrderListContract.Model> {
    private final OrderListModule module;
    private final Provider<OrderListModel> modelProvider;

    public OrderListModule_ProvideMineModelFactory(OrderListModule module, Provider<OrderListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public OrderListContract.Model get() {
        // The provider is consulted anew on every call, and this class stores no instance between
        // calls.
        return provideMineModel(module, modelProvider.get());
    }

    public static OrderListModule_ProvideMineModelFactory create(OrderListModule module, Provider<OrderListModel> modelProvider) {
        return new OrderListModule_ProvideMineModelFactory(module, modelProvider);
    }

    public static OrderListContract.Model provideMineModel(OrderListModule instance, OrderListModel model) {
        // A null return from the module method produces a NullPointerException with the shown
        // message instead of a null result.
        return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
