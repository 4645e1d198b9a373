/*
 * Supplies a StyleByParentList presenter to six screens through Dagger. A caller gets a Builder,
 * sets a StyleByParentListModule and an AppComponent, and calls build(), which checks both before
 * the constructor runs initialize. initialize chains the providers: AppComponent adapters feed the
 * model factory, the module turns that model into the contract Model and also yields the contract
 * View, and those providers plus the error handler, application and app manager feed the presenter
 * factory. Each inject overload forwards to a private helper that puts the presenter on the
 * target. The model, View and presenter providers are DoubleCheck-wrapped, so one component
 * instance gives every target the same presenter.
 */
package com.music.ji.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.di.module.StyleByParentListModule;
import com.music.ji.di.module.StyleByParentListModule_ProvideMineModelFactory;
import com.music.ji.di.module.StyleByParentListModule_ProvideMineViewFactory;
import com.music.ji.mvp.contract.StyleByParentListContract;
import com.music.ji.mvp.model.data.StyleByParentListModel;
import com.music.ji.mvp.model.data.StyleByParentListModel_Factory;
import com.music.ji.mvp.presenter.StyleByParentListPresenter;
import com.music.ji.mvp.presenter.StyleByParentListPresenter_Factory;
import com.music.ji.mvp.ui.activity.video.VideoListActivity;
import com.music.ji.mvp.ui.fragment.SquareCDFragment;
import com.music.ji.mvp.ui.fragment.SquareNewsSongCDFragment;
import com.music.ji.mvp.ui.fragment.SquarePlayListFragment;
import com.music.ji.mvp.ui.fragment.VideoListFragment;
import com.music.ji.mvp.ui.fragment.VideoVarietyFragment;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerStyleByParentListComponent implements StyleByParentListComponent {
  /**
   * Holds one StyleByParentListModel per component once the first get() has run, because
   * initialize wraps it in DoubleCheck; it stays null until initialize assigns it.
   */
  private Provider<StyleByParentListModel> styleByParentListModelProvider;

  /**
   * Not cached: each get() calls the AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Contract Model from the module, built once from the cached concrete model.
   */
  private Provider<StyleByParentListContract.Model> provideMineModelProvider;

  /**
   * Contract View from the module; it depends only on the module instance and on no other provider
   * here.
   */
  private Provider<StyleByParentListContract.View> provideMineViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Every inject helper reads this provider, and DoubleCheck makes each later get() return the
   * presenter built on the first call.
   */
  private Provider<StyleByParentListPresenter> styleByParentListPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerStyleByParentListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each factory keeps the provider references it is given when it
   * is created, so every provider must be assigned before any factory that takes it. Otherwise
   * that factory would hold null and fail on its first get(); for example, the model factory below
   * needs the repository, Gson and application providers set first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_lannovio_lib_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_lannovio_lib_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_lannovio_lib_di_component_AppComponent_application(builder.appComponent);

    // DoubleCheck memoizes: the first get() builds the model from the three AppComponent values,
    // and later calls return that same object.
    this.styleByParentListModelProvider =
        DoubleCheck.provider(
            StyleByParentListModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Passes the module that the builder checked for null, along with the cached model, so the
    // contract Model wraps the single model instance.
    this.provideMineModelProvider =
        DoubleCheck.provider(
            StyleByParentListModule_ProvideMineModelFactory.create(
                builder.styleByParentListModule, styleByParentListModelProvider));

    this.provideMineViewProvider =
        DoubleCheck.provider(
            StyleByParentListModule_ProvideMineViewFactory.create(
                builder.styleByParentListModule));

    // The error handler and app manager are used only by the presenter, so they are created just
    // before it.
    this.rxErrorHandlerProvider =
        new com_lannovio_lib_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.appManagerProvider =
        new com_lannovio_lib_di_component_AppComponent_appManager(builder.appComponent);

    // Comes last because it consumes five providers assigned above. applicationProvider is shared
    // with the model factory, so both draw from the same AppComponent accessor.
    this.styleByParentListPresenterProvider =
        DoubleCheck.provider(
            StyleByParentListPresenter_Factory.create(
                provideMineModelProvider,
                provideMineViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(VideoListFragment videoListFragment) {
    injectVideoListFragment(videoListFragment);
  }

  @Override
  public void inject(VideoListActivity videoListActivity) {
    injectVideoListActivity(videoListActivity);
  }

  @Override
  public void inject(SquarePlayListFragment squarePlayListFragment) {
    injectSquarePlayListFragment(squarePlayListFragment);
  }

  @Override
  public void inject(SquareCDFragment squareCDFragment) {
    injectSquareCDFragment(squareCDFragment);
  }

  @Override
  public void inject(SquareNewsSongCDFragment squareNewsSongCDFragment) {
    injectSquareNewsSongCDFragment(squareNewsSongCDFragment);
  }

  @Override
  public void inject(VideoVarietyFragment videoVarietyFragment) {
    injectVideoVarietyFragment(videoVarietyFragment);
  }

  /**
   * Calls get() on the cached provider, so injecting a second screen from the same component
   * reuses the presenter given to the first. The instance is returned, but inject ignores it.
   */
  private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, styleByParentListPresenterProvider.get());
    return instance;
  }

  private VideoListActivity injectVideoListActivity(VideoListActivity instance) {
    // Activities go through the activity members injector and fragments through the fragment one;
    // the presenter they receive is the same.
    HBaseActivity_MembersInjector.injectMPresenter(instance, styleByParentListPresenterProvider.get());
    return instance;
  }

  private SquarePlayListFragment injectSquarePlayListFragment(SquarePlayListFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, styleByParentListPresenterProvider.get());
    return instance;
  }

  private SquareCDFragment injectSquareCDFragment(SquareCDFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, styleByParentListPresenterProvider.get());
    return instance;
  }

  private SquareNewsSongCDFragment injectSquareNewsSongCDFragment(SquareNewsSongCDFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, styleByParentListPresenterProvider.get());
    return instance;
  }

  private VideoVarietyFragment injectVideoVarietyFragment(VideoVarietyFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, styleByParentListPresenterProvider.get());
    return instance;
  }

  /**
   * Fluent builder; both setters must be called before build().
   */
  public static final class Builder {
    private StyleByParentListModule styleByParentListModule;

    private AppComponent appComponent;

    private Builder() {}

    public StyleByParentListComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class, so a
      // forgotten setter fails here and not later as a null inside a provider.
      Preconditions.checkBuilderRequirement(styleByParentListModule, StyleByParentListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStyleByParentListComponent(this);
    }

    public Builder styleByParentListModule(StyleByParentListModule styleByParentListModule) {
      // A null argument is rejected at once with NullPointerException; calling the setter twice
      // keeps the last value.
      this.styleByParentListModule = Preconditions.checkNotNull(styleByParentListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider with no caching, so each get() calls
   * application() again.
   */
  private static class com_lannovio_lib_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_lannovio_lib_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from the AppComponent throws NullPointerException with this message instead of
      // being injected.
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same non-caching adapter pattern, for repositoryManager().
   */
  private static class com_lannovio_lib_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_lannovio_lib_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same adapter pattern, for gson().
   */
  private static class com_lannovio_lib_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_lannovio_lib_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same adapter pattern, for rxErrorHandler().
   */
  private static class com_lannovio_lib_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_lannovio_lib_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same adapter pattern, for appManager().
   */
  private static class com_lannovio_lib_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_lannovio_lib_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
