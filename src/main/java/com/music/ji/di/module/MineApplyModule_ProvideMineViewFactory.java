/*
 * Dagger factory that returns the MineApplyContract.View held by a MineApplyModule, reading it
 * through provideMineView each time get() runs.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MineApplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineApplyModule_ProvideMineViewFactory implements Factory<MineApplyContract.View> {
    private final MineApplyModule module;

    public MineApplyModule_ProvideMineViewFactory(MineApplyModule module) {
        this.module =
                module;
    }

    @Override
    public MineApplyContract.View get() {
        return provideMineView(module);
    }

    public static MineApplyModule_ProvideMineViewFactory create(MineApplyModule module) {
        return new MineApplyModule_ProvideMineViewFactory(module);
    }

    public static MineApplyContract.View provideMineView(MineApplyModule instance) {
        // If the module was built with a null view, this throws NullPointerException during
        // injection instead of handing back null.
        return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
