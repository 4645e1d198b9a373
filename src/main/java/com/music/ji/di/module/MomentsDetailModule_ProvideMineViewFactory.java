/*
 * Dagger factory that returns the MomentsDetailContract.View held by a MomentsDetailModule,
 * reading it through the module's provideMineView every time get() is called.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MomentsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MomentsDetailModule_ProvideMineViewFactory implements Factory<MomentsDetailContract.View> {
    private final MomentsDetailModule module;

    public MomentsDetailModule_ProvideMineViewFactory(MomentsDetailModule module) {
        this.module =
                module;
    }

    @Override
    public MomentsDetailContract.View get() {
        return provideMineView(module);
    }

    public static MomentsDetailModule_ProvideMineViewFactory create(MomentsDetailModule module) {
        return new MomentsDetailModule_ProvideMineViewFactory(module);
    }

    public static MomentsDetailContract.View provideMineView(MomentsDetailModule instance) {
        // A null view given to the module's constructor fails here with NullPointerException
        // during injection rather than later, when the view is first used.
        return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
