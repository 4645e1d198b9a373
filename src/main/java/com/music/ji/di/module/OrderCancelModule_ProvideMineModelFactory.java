/*
 * Dagger factory for the order-cancel Model binding. get() fetches an OrderCancelModel from
 * modelProvider, sends it through the module's provideMineModel, and returns the result as
 * OrderCancelContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.OrderCancelContract;
import com.music.ji.mvp.model.data.OrderCancelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderCancelModule_ProvideMineModelFactory implements Factory<OrderCancelContract.Model> {
    private final OrderCancelModule module;
    private final Provider<OrderCancelModel> modelProvider;

    public OrderCancelModule_ProvideMineModelFactory(OrderCancelModule module, Provider<OrderCancelModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public OrderCancelContract.Model get() {
        // modelProvider is asked again on each call, and this factory holds no instance of its own
        // between calls.
        return provideMineModel(module, modelProvider.get());
    }

    public static OrderCancelModule_ProvideMineModelFactory create(OrderCancelModule module, Provider<OrderCancelModel> modelProvider) {
        return new OrderCancelModule_ProvideMineModelFactory(module, modelProvider);
    }

    public static OrderCancelContract.Model provideMineModel(OrderCancelModule instance, OrderCancelModel model) {
        // A null from the module method throws NullPointerException with the shown message, so a
        // null Model is never returned here.
        return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
