/*
 * Dagger factory that supplies the OrderCancelContract.View stored in an OrderCancelModule by
 * calling the module's provideMineView on every get().
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.OrderCancelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCancelModule_ProvideMineViewFactory implements Factory<OrderCancelContract.View> {
    private final OrderCancelModule module;

    public OrderCancelModule_ProvideMineViewFactory(OrderCancelModule module) {
        this.module =
                module;
    }

    @Override
    public OrderCancelContract.View get() {
        return provideMineView(module);
    }

    public static OrderCancelModule_ProvideMineViewFactory create(OrderCancelModule module) {
        return new OrderCancelModule_ProvideMineViewFactory(module);
    }

    public static OrderCancelContract.View provideMineView(OrderCancelModule instance) {
        // If the module was constructed with a null view, this throws NullPointerException at
        // injection time rather than handing back null.
        return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
