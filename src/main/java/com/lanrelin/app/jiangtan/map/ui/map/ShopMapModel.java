/*
 * Turns repository data into the items the shop map shows: shops become ShopItems, scenes become
 * AttractionItems, and weather is reduced to its current reading. The shop and attraction lists
 * are loaded once and replayed from a cached Single, delivered on the Android main thread.
 * ModelMembersInjector must set the repository fields before any getter is called.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import com.lanrelin.app.common.util.CollectionUtils;
import com.lanrelin.app.jiangtan.attraction.AttractionRepository;
import com.lanrelin.app.jiangtan.attraction.Scene;
import com.lanrelin.app.jiangtan.map.data.MapRepository;
import com.lanrelin.app.jiangtan.map.model.AttractionSummary;
import com.lanrelin.app.jiangtan.map.net.ShopsResp;
import com.lanrelin.app.jiangtan.map.net.WeatherResp;
import com.lanrelin.app.jiangtan.map.ui.map.model.AttractionItem;
import com.lanrelin.app.jiangtan.map.ui.map.model.ShopItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopMapModel {

    AttractionRepository attractionRepository;
    MapRepository mapRepository;
    /**
     * Indexed by shop type minus one. ShopMarkerOverlay switches on these same strings to pick
     * icons, so the two lists must match.
     */
    private String[] categoryNames = new String[]{"餐饮", "茶社", "酒吧", "其它"};
    private Single<List<ShopItem>> shopsCache;
    private Single<List<AttractionItem>> attractionsCache ;

    public ShopMapModel() {

    }


    private String getCategoryName(int value) {
        // Type 1 gives "餐饮" and type 4 gives "其它". A type outside 1..4 throws
        // ArrayIndexOutOfBoundsException, which fails the shops Single.
        return categoryNames[value - 1];
    }


    public Single<WeatherResp.Weather.Now> getWeatherNow() {
        return mapRepository.getWeather().map(resp -> {
            // Only the first weather entry's now reading is used; with an empty list the mapper
            // returns null.
            return resp.getWeatherList().size() > 0 ? resp.getWeatherList().get(0).getNow() : null;
        });
    }

    public Single<List<ShopItem>> getShops() {
        // The Single is built once. cache() subscribes upstream for the first subscriber and
        // replays the same list or error to later ones.
        if (shopsCache == null) {
            shopsCache = mapRepository.getShops()
                    .map(new Function<ShopsResp, List<ShopItem>>() {
                        @Override
                        public List<ShopItem> apply(ShopsResp shopsResp) throws Exception {
                            List<AttractionSummary> infos = shopsResp.getShopBriefInfos();
                            List<ShopItem> itemList;
                            // An empty brief list becomes an immutable empty list, so callers must
                            // not add to it.
                            if (CollectionUtils.isEmpty(infos)) {
                                itemList = Collections.emptyList();
                            } else {
                                itemList = new ArrayList<>(infos.size());
                                for (AttractionSummary info : infos) {
                                    ShopItem item = new ShopItem();
                                    item.setId(info.getId());
                                    item.setName(info.getName());
                                    item.setLatitude(info.getLocation().getLatitude());
                                    item.setLongitude(info.getLocation().getLongitude());
                                    // Consumption feeds the per-person figure in
                                    // ShopInfoWindowAdapter, and the thumbnail goes into address
                                    // for the image URL.
                                    item.setScore(info.getConsumption());
                                    item.setCategory(getCategoryName(info.getType()));
                                    item.setAddress(info.getThumbnail());
                                    itemList.add(item);
                                }
                            }
                            return itemList;
                        }
                    }).doOnError(throwable -> {
                        // Clearing the field makes the next getShops call start a fresh request,
                        // while subscribers of the failed Single still see the error.
                        shopsCache = null;
                    }).cache();
        }
        return shopsCache.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Single<List<AttractionItem>> getAttractions() {
        if (attractionsCache == null) {
            attractionsCache = attractionRepository.getScenes().map(new Function<List<Scene>, List<AttractionItem>>() {
                @Override
                public List<AttractionItem> apply(List<Scene> sceneList) throws Exception {
                    List<AttractionItem> itemList;
                    if (CollectionUtils.isEmpty(sceneList)) {
                        itemList = Collections.emptyList();
                    } else {
                        itemList = new ArrayList<>(sceneList.size());
                        for (Scene scene : sceneList) {
                            AttractionItem item = new AttractionItem();
                            item.setId(scene.getId());
                            item.setName(scene.getName());
                            item.setLatitude(scene.getLocation().getLatitude());
                            item.setLongitude(scene.getLocation().getLongitude());
                            // The scene's audio goes into photoUrl, which
                            // AttractionInfoWindowAdapter plays, and the summary becomes the intro
                            // text.
                            item.setPhotoUrl(scene.getAudio());
                            item.setAddress(scene.getThumbnail());
                            item.setIntro(scene.getSummary());
                            itemList.add(item);
                        }
                    }
                    return itemList;
                }
            }).doOnError(throwable -> {
                // Same reset as for shops, so a failed scene load is retried on the next
                // getAttractions call.
                attractionsCache = null;
            }).cache();
        }
        return attractionsCache.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
