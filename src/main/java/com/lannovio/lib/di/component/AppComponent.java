package com.lannovio.lib.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.lannovio.lib.base.delegate.AppDelegate;
import com.lannovio.lib.di.module.AppModule;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.integration.IRepositoryManager;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * What every screen component depends on.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    Application application();

    RxErrorHandler rxErrorHandler();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    Gson gson();

    void inject(AppDelegate delegate);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        Builder appModule(AppModule appModule);

        AppComponent build();
    }
}
