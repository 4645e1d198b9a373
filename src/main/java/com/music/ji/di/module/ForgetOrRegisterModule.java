/*
 * Dagger module that puts two things into the graph: the ForgetOrRegisterContract.View handed to
 * its constructor, and a ForgetOrRegisterModel as the ForgetOrRegisterContract.Model. Both
 * bindings are annotated @FragmentScope, so only a fragment-scoped component can use them.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ForgetOrRegisterContract;
import com.music.ji.mvp.model.data.ForgetOrRegisterModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ForgetOrRegisterModule {
    /**
     * Not final and never checked for null; a null stored here surfaces only later, as an
     * exception from the generated view factory's get().
     */
    private ForgetOrRegisterContract.View view;

    /**
     * 构建ForgetOrRegisterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ForgetOrRegisterModule(ForgetOrRegisterContract.View view) {
        this.view = view;
    }

    /**
     * 提供View的实现类
     */
    @FragmentScope
    @Provides
    ForgetOrRegisterContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ForgetOrRegisterContract.Model provideMineModel(ForgetOrRegisterModel model) {
        return model;
    }
}
