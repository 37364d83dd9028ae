package com.lanrelin.app.jiangtan.map.ui.map;

import com.lanrelin.app.jiangtan.attraction.AttractionRepository;
import com.lanrelin.app.jiangtan.map.data.MapRepository;

/**
 * Fills ShopMapModel's package-private repository fields, which its no-argument constructor leaves
 * null.
 */
public final class ModelMembersInjector implements b.a_2<ShopMapModel> {
    private final javax.a.a_2<MapRepository> mapRepositoryProvider;

    private final javax.a.a_2<AttractionRepository> attractionRepositoryProvider;

    public  ModelMembersInjector(
            javax.a.a_2<MapRepository> mapRepositoryProvider,
            javax.a.a_2<AttractionRepository> attractionRepositoryProvider) {
        // assert runs only when assertions are enabled, so a null provider can get past the
        // constructor.
        assert mapRepositoryProvider != null;
        this.mapRepositoryProvider = mapRepositoryProvider;
        assert attractionRepositoryProvider != null;
        this.attractionRepositoryProvider = attractionRepositoryProvider;
    }

    public static b.a_2<ShopMapModel> create(
            javax.a.a_2<MapRepository> mapRepositoryProvider,
            javax.a.a_2<AttractionRepository> attractionRepositoryProvider) {
        return new ModelMembersInjector(mapRepositoryProvider, attractionRepositoryProvider);
    }

    @Override
    public void a(ShopMapModel instance) {
        // A null instance is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The repositories are fetched from the providers at each injection, not once at
        // construction.
        instance.mapRepository = mapRepositoryProvider.b();
        instance.attractionRepository = attractionRepositoryProvider.b();
    }
}
