/*
 * Dagger factory that yields the MineInfoContract.View stored in a MineInfoModule by calling the
 * module's provideMineView on each get().
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MineInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineInfoModule_ProvideMineViewFactory implements Factory<MineInfoContract.View> {
    private final MineInfoModule module;

    public MineInfoModule_ProvideMineViewFactory(MineInfoModule module) {
        this.module =
                module;
    }

    @Override
    public MineInfoContract.View get() {
        return provideMineView(module);
    }

    public static MineInfoModule_ProvideMineViewFactory create(MineInfoModule module) {
        return new MineInfoModule_ProvideMineViewFactory(module);
    }

    public static MineInfoContract.View provideMineView(MineInfoModule instance) {
        // When the module was built with a null view, this throws NullPointerException at
        // injection time rather than returning null.
        return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
