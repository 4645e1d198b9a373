/*
 * Dagger factory that supplies the MineCircleFriendContract.View held by a MineCircleFriendModule,
 * fetching it through the module's provideMineView on each get() call.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MineCircleFriendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineCircleFriendModule_ProvideMineViewFactory implements Factory<MineCircleFriendContract.View> {
    private final MineCircleFriendModule module;

    public MineCircleFriendModule_ProvideMineViewFactory(MineCircleFriendModule module) {
        this.module =
                module;
    }

    @Override
    public MineCircleFriendContract.View get() {
        return provideMineView(module);
    }

    public static MineCircleFriendModule_ProvideMineViewFactory create(MineCircleFriendModule module) {
        return new MineCircleFriendModule_ProvideMineViewFactory(module);
    }

    public static MineCircleFriendContract.View provideMineView(MineCircleFriendModule instance) {
        // A null view given to the module's constructor shows up here as a NullPointerException at
        // injection time, not later when the view is first used.
        return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
