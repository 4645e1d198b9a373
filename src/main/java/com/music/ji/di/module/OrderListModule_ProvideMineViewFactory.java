/*
 * Dagger factory that returns the OrderListContract.View held by an OrderListModule, fetching it
 * through provideMineView whenever get() runs.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListModule_ProvideMineViewFactory implements Factory<OrderListContract.View> {
    private final OrderListModule module;

    public OrderListModule_ProvideMineViewFactory(OrderListModule module) {
        this.module =
                module;
    }

    @Override
    public OrderListContract.View get() {
        return provideMineView(module);
    }

    public static OrderListModule_ProvideMineViewFactory create(OrderListModule module) {
        return new OrderListModule_ProvideMineViewFactory(module);
    }

    public static OrderListContract.View provideMineView(OrderListModule instance) {
        // When the module's view was null at construction, this throws NullPointerException during
        // injection rather than returning null.
        return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
