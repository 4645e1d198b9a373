/*
 * Dagger factory that returns the View held by a MemberManagerModule, reading it through the
 * module's provideMineView on every get() call.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MemberManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberManagerModule_ProvideMineViewFactory implements Factory<MemberManagerContract.View> {
    private final MemberManagerModule module;

    public MemberManagerModule_ProvideMineViewFactory(MemberManagerModule module) {
        this.module =
                module;
    }

    @Override
    public MemberManagerContract.View get() {
        return provideMineView(module);
    }

    public static MemberManagerModule_ProvideMineViewFactory create(MemberManagerModule module) {
        return new MemberManagerModule_ProvideMineViewFactory(module);
    }

    public static MemberManagerContract.View provideMineView(MemberManagerModule instance) {
        // If the module was built with a null view, this throws NullPointerException at injection
        // time rather than later, when the view is first used.
        return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
