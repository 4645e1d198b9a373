/*
 * Implements SingerCDComponent by wiring providers once and handing out presenters to three CD
 * fragments. The Builder collects a SingerCDModule and an AppComponent, build() checks that both
 * are set, and the constructor runs initialize. Objects owned by AppComponent are reached through
 * small adapter providers that reject null. The model, the contract Model and View, and the three
 * presenters are wrapped in DoubleCheck, so each is created at most once per component instance.
 * Each inject call stores the matching presenter in the fragment's mPresenter through
 * HBaseFragment_MembersInjector.
 */
package com.music.ji.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.di.module.SingerCDModule;
import com.music.ji.di.module.SingerCDModule_ProvideMineModelFactory;
import com.music.ji.di.module.SingerCDModule_ProvideMineViewFactory;
import com.music.ji.mvp.contract.SingerCDContract;
import com.music.ji.mvp.model.data.SingerCDModel;
import com.music.ji.mvp.model.data.SingerCDModel_Factory;
import com.music.ji.mvp.presenter.SearchCDPresenter;
import com.music.ji.mvp.presenter.SearchCDPresenter_Factory;
import com.music.ji.mvp.presenter.SingerCDPresenter;
import com.music.ji.mvp.presenter.SingerCDPresenter_Factory;
import com.music.ji.mvp.presenter.SquareNewCDPresenter;
import com.music.ji.mvp.presenter.SquareNewCDPresenter_Factory;
import com.music.ji.mvp.ui.fragment.SingerCDFragment;
import com.music.ji.mvp.ui.fragment.SquareNewCDFragment;
import com.music.ji.mvp.ui.fragment.search.SearchCDFragment;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaggerSingerCDComponent implements SingerCDComponent {
  // Builds SingerCDModel from the repository manager, Gson and Application. It is read only by the
  // factory behind provideMineModelProvider.
  private Provider<SingerCDModel> singerCDModelProvider;

  // Cached, so the three presenters built by this component all receive the same Model instance.
  private Provider<SingerCDContract.Model> provideMineModelProvider;

  // Its factory takes only the module, so the View comes from the SingerCDModule given to the
  // builder, and once created all three presenters share it.
  private Provider<SingerCDContract.View> provideMineViewProvider;

  // This provider and the other AppComponent ones are not cached here, so each get() calls
  // AppComponent again.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SingerCDPresenter> singerCDPresenterProvider;

  private Provider<SearchCDPresenter> searchCDPresenterProvider;

  private Provider<SquareNewCDPresenter> squareNewCDPresenterProvider;

  // Reached only through Builder.build, which has already checked that both arguments are
  // non-null.
  private DaggerSingerCDComponent(SingerCDModule singerCDModule, AppComponent appComponent) {
    initialize(singerCDModule, appComponent);
  }

  // Typical use is builder().singerCDModule(m).appComponent(a).build() followed by
  // inject(fragment); the two setters may be called in either order.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters because each create call receives the current value of the provider fields it
  // needs. Creating singerCDModelProvider before gsonProvider is assigned, for example, would pass
  // null into the model factory.
  @SuppressWarnings("unchecked")
  private void initialize(final SingerCDModule singerCDModule, final AppComponent appComponent) {
    this.repositoryManagerProvider =
        new com_lannovio_lib_di_component_AppComponent_repositoryManager(appComponent);

    this.gsonProvider = new com_lannovio_lib_di_component_AppComponent_gson(appComponent);

    this.applicationProvider =
        new com_lannovio_lib_di_component_AppComponent_application(appComponent);

    // DoubleCheck makes the first get() run the factory, and every later get() returns that same
    // object.
    this.singerCDModelProvider =
        DoubleCheck.provider(
            SingerCDModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideMineModelProvider =
        DoubleCheck.provider(
            SingerCDModule_ProvideMineModelFactory.create(
                singerCDModule, singerCDModelProvider));

    this.provideMineViewProvider =
        DoubleCheck.provider(
            SingerCDModule_ProvideMineViewFactory.create(singerCDModule));

    this.rxErrorHandlerProvider =
        new com_lannovio_lib_di_component_AppComponent_rxErrorHandler(appComponent);

    this.appManagerProvider =
        new com_lannovio_lib_di_component_AppComponent_appManager(appComponent);

    // The three presenter bindings take identical dependencies but each has its own DoubleCheck.
    // There is one presenter per type, reused if this component injects several fragments of that
    // type.
    this.singerCDPresenterProvider =
        DoubleCheck.provider(
            SingerCDPresenter_Factory.create(
                provideMineModelProvider,
                provideMineViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));

    this.searchCDPresenterProvider =
        DoubleCheck.provider(
            SearchCDPresenter_Factory.create(
                provideMineModelProvider,
                provideMineViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));

    this.squareNewCDPresenterProvider =
        DoubleCheck.provider(
            SquareNewCDPresenter_Factory.create(
                provideMineModelProvider,
                provideMineViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  // The helper returns the fragment, but that result is dropped; the only effect is the presenter
  // field assignment.
  @Override
  public void inject(SingerCDFragment fragment) {
    injectSingerCDFragment(fragment);
  }

  @Override
  public void inject(SearchCDFragment fragment) {
    injectSearchCDFragment(fragment);
  }

  @Override
  public void inject(SquareNewCDFragment fragment) {
    injectSquareNewCDFragment(fragment);
  }

  private SingerCDFragment injectSingerCDFragment(SingerCDFragment instance) {
    // The first get() builds SingerCDModel, then the contract Model and View, then the presenter;
    // later injections reuse the cached presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, singerCDPresenterProvider.get());
    return instance;
  }

  private SearchCDFragment injectSearchCDFragment(SearchCDFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, searchCDPresenterProvider.get());
    return instance;
  }

  private SquareNewCDFragment injectSquareNewCDFragment(SquareNewCDFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, squareNewCDPresenterProvider.get());
    return instance;
  }

  // Adapts AppComponent.appManager() to a Provider. On every get(), checkNotNull throws
  // NullPointerException with this message if the component returns null.
  private static class com_lannovio_lib_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_lannovio_lib_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter for rxErrorHandler(), checked for null on each get().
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

  // Same adapter for application(), null-checked on each call.
  private static class com_lannovio_lib_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_lannovio_lib_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter for gson(), null-checked on each call.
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

  // Same adapter for repositoryManager(), null-checked on each call.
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

  // Collects the component's two inputs. The setters reject null at once, and build() throws
  // IllegalStateException if either setter was never called.
  public static final class Builder {
    private SingerCDModule singerCDModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder singerCDModule(SingerCDModule singerCDModule) {
      this.singerCDModule = Preconditions.checkNotNull(singerCDModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SingerCDComponent build() {
      Preconditions.checkBuilderRequirement(singerCDModule, SingerCDModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSingerCDComponent(singerCDModule, appComponent);
    }
  }
}
