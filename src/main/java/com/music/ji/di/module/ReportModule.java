/*
 * Binds the Report screen: the constructor's view and an injected ReportModel are exposed as the
 * contract's View and Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ReportContract;
import com.music.ji.mvp.model.data.ReportModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ReportModule {
    private ReportContract.View view;

    public ReportModule(ReportContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ReportContract.View provideMineView() {
        return this.view;
    }

    /**
     * Scoped, so one component reuses a single model for all its injections.
     */
    @FragmentScope
    @Provides
    ReportContract.Model provideMineModel(ReportModel model) {
        return model;
    }


}
