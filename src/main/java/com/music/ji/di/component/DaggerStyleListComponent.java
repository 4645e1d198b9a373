/*
 * Supplies a StyleList presenter, through Dagger, to four activities and one fragment.
 * Builder.build() checks that a StyleListModule and an AppComponent were set, then initialize
 * links the providers in order: AppComponent adapters build the concrete model, the module maps it
 * to the contract Model and supplies the View, and the presenter factory combines these with the
 * error handler, application and app manager. Each public inject forwards to a private helper that
 * assigns the presenter through the activity or fragment base injector. DoubleCheck wrapping means
 * that every target injected from one component shares one presenter, model and View.
 */
package com.music.ji.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.di.module.StyleListModule;
import com.music.ji.di.module.StyleListModule_ProvideMineModelFactory;
import com.music.ji.di.module.StyleListModule_ProvideMineViewFactory;
import com.music.ji.mvp.contract.StyleListContract;
import com.music.ji.mvp.model.data.StyleListModel;
import com.music.ji.mvp.model.data.StyleListModel_Factory;
import com.music.ji.mvp.presenter.StyleListPresenter;
import com.music.ji.mvp.presenter.StyleListPresenter_Factory;
import com.music.ji.mvp.ui.activity.PlayListStyleListActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanAllCircleActivity;
import com.music.ji.mvp.ui.activity.order.MineOrderActivity;
import com.music.ji.mvp.ui.activity.video.MusicVideoActivity;
import com.music.ji.mvp.ui.fragment.SquareSingerFragment;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerStyleListComponent implements StyleListComponent {
  /**
   * Cached per component after the first get(), because initialize wraps it in DoubleCheck.
   */
  private Provider<StyleListModel> styleListModelProvider;

  /**
   * Not cached: each get() calls repositoryManager() on the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Contract Model from the module, built from the cached concrete model.
   */
  private Provider<StyleListContract.Model> provideMineModelProvider;

  /**
   * Contract View from the module, which needs no other provider.
   */
  private Provider<StyleListContract.View> provideMineViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Every inject helper reads this provider; after the first get(), the same presenter is
   * returned.
   */
  private Provider<StyleListPresenter> styleListPresenterProvider;

  /**
   * Only build() reaches this constructor, after both builder requirements have passed.
   */
  private DaggerStyleListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that take them, because a factory keeps the
   * references it is given when it is created. Moving, for example, the Gson assignment below the
   * model factory would leave that factory holding null, and it would fail on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_lannovio_lib_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_lannovio_lib_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_lannovio_lib_di_component_AppComponent_application(builder.appComponent);

    // The first get() builds the model from the repository manager, Gson and application; later
    // calls reuse it.
    this.styleListModelProvider =
        DoubleCheck.provider(
            StyleListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module instance was checked for null in the builder; it adapts the cached model to the
    // contract Model.
    this.provideMineModelProvider =
        DoubleCheck.provider(
            StyleListModule_ProvideMineModelFactory.create(
                builder.styleListModule, styleListModelProvider));

    this.provideMineViewProvider =
        DoubleCheck.provider(
            StyleListModule_ProvideMineViewFactory.create(builder.styleListModule));

    this.rxErrorHandlerProvider =
        new com_lannovio_lib_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.appManagerProvider =
        new com_lannovio_lib_di_component_AppComponent_appManager(builder.appComponent);

    // Assigned last because it needs the five providers above; the application provider is shared
    // with the model factory.
    this.styleListPresenterProvider =
        DoubleCheck.provider(
            StyleListPresenter_Factory.create(
                provideMineModelProvider,
                provideMineViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(JiQuanAllCircleActivity jiQuanAllCircleActivity) {
    injectJiQuanAllCircleActivity(jiQuanAllCircleActivity);
  }

  @Override
  public void inject(SquareSingerFragment squareSingerFragment) {
    injectSquareSingerFragment(squareSingerFragment);
  }

  @Override
  public void inject(MineOrderActivity mineOrderActivity) {
    injectMineOrderActivity(mineOrderActivity);
  }

  @Override
  public void inject(MusicVideoActivity musicVideoActivity) {
    injectMusicVideoActivity(musicVideoActivity);
  }

  @Override
  public void inject(PlayListStyleListActivity playListStyleListActivity) {
    injectPlayListStyleListActivity(playListStyleListActivity);
  }

  /**
   * Reads the cached presenter, so a second screen injected by this component receives the same
   * object as the first. The returned instance is ignored by inject.
   */
  private JiQuanAllCircleActivity injectJiQuanAllCircleActivity(JiQuanAllCircleActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, styleListPresenterProvider.get());
    return instance;
  }

  /**
   * The one fragment target here uses the fragment members injector; the others use the activity
   * one.
   */
  private SquareSingerFragment injectSquareSingerFragment(SquareSingerFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, styleListPresenterProvider.get());
    return instance;
  }

  private MineOrderActivity injectMineOrderActivity(MineOrderActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, styleListPresenterProvider.get());
    return instance;
  }

  private MusicVideoActivity injectMusicVideoActivity(MusicVideoActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, styleListPresenterProvider.get());
    return instance;
  }

  private PlayListStyleListActivity injectPlayListStyleListActivity(PlayListStyleListActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, styleListPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build(); each returns this for chaining.
   */
  public static final class Builder {
    private StyleListModule styleListModule;

    private AppComponent appComponent;

    private Builder() {}

    public StyleListComponent build() {
      // Throws IllegalStateException naming StyleListModule if it was never set.
      Preconditions.checkBuilderRequirement(styleListModule, StyleListModule.class);
      // Same requirement check for the AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStyleListComponent(this);
    }

    public Builder styleListModule(StyleListModule styleListModule) {
      // Throws NullPointerException at once for null; a repeated call keeps the last value.
      this.styleListModule = Preconditions.checkNotNull(styleListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to the AppComponent on every get(), with no caching.
   */
  private static class com_lannovio_lib_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_lannovio_lib_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null result throws NullPointerException with this message instead of reaching the model
      // or presenter.
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for repositoryManager().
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
   * Same pattern, for gson().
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
   * Same pattern, for rxErrorHandler().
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
   * Same pattern, for appManager().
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
