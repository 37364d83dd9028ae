/*
 * Tests ShopListViewModel's request rules, with its collaborators replaced in viewModel(). The
 * callback and the location provider are dynamic proxies. The repository is a ShopService subclass
 * that records each listStores call as one string of its arguments. The two tests compare that
 * record with the expected sort mapping and cursor paging.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import static org.junit.Assert.assertEquals;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.shops.ShopTestBase;
import com.lanrelin.app.jiangtan.shops.api.response.StoresResponse;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;

/** The list's request rules, against a recording ShopService. */
public class ShopListViewModelTest extends ShopTestBase {
    /**
     * One entry per listStores call, formatted as type, sortby, order, cursor, longitude and
     * latitude separated by spaces.
     */
    private final List<String> calls = new ArrayList<>();
    private ShopListViewModel vm;

    @Before
    public void viewModel() {
        // The callback proxy answers every method with null, so anything reported to it is
        // ignored.
        vm = new ShopListViewModel((ResultCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ResultCallback.class}, (p, m, a) -> null));
        // Fixed at type 2, which every recorded call must echo.
        vm.type = 2;
        vm.repository = new ShopService(null) {
            @Override
            public Single<StoresResponse> listStores(int type, int sortby, String cursor, int size, String order, String lon, String lat) {
                calls.add(type + " " + sortby + " " + order + " " + cursor + " " + lon + " " + lat);
                // The first page, requested with no cursor, points to cursor 105, and every later
                // page points to 0. Each page holds one store whose id is 1 followed by the call
                // count, so 11 and then 12.
                String next = cursor == null ? "105" : "0";
                return Single.just(new Gson().fromJson("{\"pagination\":{\"next_cursor\":\"" + next + "\"},\"stores\":[{\"id\":\"1" + calls.size() + "\"}]}", StoresResponse.class));
            }
        };
        AMapLocation here = new AMapLocation("test");
        here.setLongitude(114.3);
        here.setLatitude(30.58);
        // Only getLastLocation is answered, with the position set above; every other method
        // returns null.
        vm.locationService = (LocationProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LocationProvider.class}, (p, m, a) -> m.getName().equals("getLastLocation") ? here : null);
    }

    @Test
    public void fiveSortOptionsMapToSortbyAndOrderAndOnlyDistanceSendsTheLocation() {
        // Each option sends one request, so the five strings match indexes 0 to 4 in order. Only
        // index 1 (sortby 1, asc) carries 114.3 and 30.58.
        for (int i = 0; i < 5; i++) vm.sortBy(i);
        assertEquals(Arrays.asList(
                "2 0 desc null null null",
                "2 1 asc null 114.3 30.58",
                "2 3 asc null null null",
                "2 3 desc null null null",
                "2 2 desc null null null"), calls);
    }

    @Test
    public void pagingFollowsTheCursorAndStopsAtZero() {
        vm.sortBy(0);
        // The first loadData follows cursor 105. The second sees cursor 0 and sends nothing, so
        // two calls are recorded and two stores are held.
        vm.loadData();
        vm.loadData();
        assertEquals(Arrays.asList("2 0 desc null null null", "2 0 desc 105 null null"), calls);
        assertEquals(2, vm.getItems().size());
        assertEquals(0, vm.getLoadState());
    }
}
