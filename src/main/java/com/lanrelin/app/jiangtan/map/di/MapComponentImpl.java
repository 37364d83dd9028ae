/*
 * Wires the map graph. Retrofit and FileCache come from AppComponent through two small providers.
 * MapApi, MapRepository and AttractionRepository are each wrapped in DoubleCheck, so one instance
 * exists per component. ShopMapModel is produced through ModelMembersInjector and
 * ProvideModelFactory. The Builder requires an AppComponent and creates default modules when none
 * are given.
 */
package com.lanrelin.app.jiangtan.map.di;

import com.lanrelin.app.common.util.FileCache;
import com.lanrelin.app.jiangtan.attraction.AttractionModule;
import com.lanrelin.app.jiangtan.attraction.AttractionModule_ProvideRepositoryFactory;
import com.lanrelin.app.jiangtan.attraction.AttractionRepository;
import com.lanrelin.app.jiangtan.framework.di.AppComponent;
import com.lanrelin.app.jiangtan.map.data.MapRepository;
import com.lanrelin.app.jiangtan.map.net.MapApi;
import com.lanrelin.app.jiangtan.map.ui.map.ShopMapModel;
import com.lanrelin.app.jiangtan.map.ui.map.ProvideModelFactory;
import com.lanrelin.app.jiangtan.map.ui.map.ModelMembersInjector;

import retrofit2.Retrofit;

 public final class MapComponentImpl implements MapComponent {
  private javax.inject.Provider<MapApi> mapApiProvider;

  private javax.inject.Provider<MapRepository> mapRepositoryProvider;

  private javax.inject.Provider<Retrofit> retrofitProvider;

  private javax.inject.Provider<FileCache> commonServiceProvider;

  private javax.inject.Provider<AttractionRepository> attractionProvider;

  private dagger.MembersInjector<ShopMapModel> presenterLazy;

  private javax.inject.Provider<ShopMapModel> presenterProvider;

  private MapComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks AppComponent on every get(), with no caching at this level.
    this.retrofitProvider = new RetrofitProvider(builder.component);

    // DoubleCheck caches the first result, so the repository and the attraction code share one
    // API.
    this.mapApiProvider = dagger.internal.DoubleCheck.provider(MapApiFactory.create(builder.mapModule, retrofitProvider));

    this.mapRepositoryProvider = dagger.internal.DoubleCheck.provider(MapRepositoryFactory.create(builder.mapModule, mapApiProvider));

    this.commonServiceProvider = new CommonServiceProvider(builder.component);

    // Built from the attraction module with the shared Retrofit and FileCache.
    this.attractionProvider = dagger.internal.DoubleCheck.provider(AttractionModule_ProvideRepositoryFactory.create(builder.attractionModule, retrofitProvider, commonServiceProvider));

    // Injects both repository providers into the ShopMapModel.
    this.presenterLazy = ModelMembersInjector.create(mapRepositoryProvider, attractionProvider);

    this.presenterProvider = ProvideModelFactory.create(presenterLazy);
  }

  @Override
  public ShopMapModel getPresenter() {
    // Delegates to presenterProvider, which is not wrapped in DoubleCheck here.
    return presenterProvider.get();
  }

  public static final class Builder {
    private AttractionModule attractionModule;

    private AppComponent component;

    private MapModule mapModule;

    private Builder() {
    }

    public Builder attractionModule(AttractionModule attractionModule) {
      // checkNotNull rejects a null argument immediately.
      this.attractionModule = dagger.internal.Preconditions.checkNotNull(attractionModule);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.component = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Modules default to new instances, but a missing AppComponent fails with an
     * IllegalStateException naming its class.
     */
    public MapComponent build() {
      if (mapModule == null) {
        this.mapModule = new MapModule();
      }
      if (attractionModule == null) {
        this.attractionModule = new AttractionModule();
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MapComponentImpl(this);
    }
  }

  /**
   * Adapts AppComponent.getRetrofit; a null return becomes a NullPointerException.
   */
  private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppComponent component;

    RetrofitProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.getResourceManager as the FileCache source; a null return becomes a
   * NullPointerException.
   */
  private static class CommonServiceProvider implements javax.inject.Provider<FileCache> {
    private final AppComponent component;

    CommonServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FileCache get() {
      return dagger.internal.Preconditions.checkNotNull(component.getResourceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
