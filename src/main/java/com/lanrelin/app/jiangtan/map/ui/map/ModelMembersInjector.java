/*
 * Fills the two package-private repository fields of a ShopMapModel from providers. Each
 * injectMembers call asks each provider once, and the model's getters depend on these fields being
 * set first.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

import com.lanrelin.app.jiangtan.attraction.AttractionRepository;
import com.lanrelin.app.jiangtan.map.data.MapRepository;

public final class ModelMembersInjector implements dagger.MembersInjector<ShopMapModel> {
    private final javax.inject.Provider<MapRepository> mapRepositoryProvider;

    private final javax.inject.Provider<AttractionRepository> attractionRepositoryProvider;

    public  ModelMembersInjector(
            javax.inject.Provider<MapRepository> mapRepositoryProvider,
            javax.inject.Provider<AttractionRepository> attractionRepositoryProvider) {
        assert mapRepositoryProvider != null;
        this.mapRepositoryProvider = mapRepositoryProvider;
        assert attractionRepositoryProvider != null;
        this.attractionRepositoryProvider = attractionRepositoryProvider;
    }

    public static dagger.MembersInjector<ShopMapModel> create(
            javax.inject.Provider<MapRepository> mapRepositoryProvider,
            javax.inject.Provider<AttractionRepository> attractionRepositoryProvider) {
        return new ModelMembersInjector(mapRepositoryProvider, attractionRepositoryProvider);
    }

    @Override
    public void injectMembers(ShopMapModel instance) {
        // Rejects null before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider results are assigned as given; whether they are shared instances depends on the
        // providers.
        instance.mapRepository = mapRepositoryProvider.get();
        instance.attractionRepository = attractionRepositoryProvider.get();
    }
}
