/*
 * Holds the paged shop list for one list type and fetches pages from ShopService, 20 at a time, in
 * the chosen sort order. reload starts again from the first page, and loadData appends the next
 * page using the cursor from the last response. The load state decides when loadData may run.
 * repository, locationService and type are set by the members injector after construction. Every
 * response, success or error, posts a StopNestedScrollEvent.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.util.Pair;

import com.amap.api.location.AMapLocation;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.framework.net.resp.Location;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.shops.service.ShopService;
import com.lanrelin.app.jiangtan.shops.bean.Shop;
import com.lanrelin.app.jiangtan.shops.event.StopNestedScrollEvent;
import com.lanrelin.app.jiangtan.shops.api.response.StoresResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopListViewModel extends ItemListAdapter<Shop> {

    ShopService repository;
    LocationProvider locationService;
    int type;
    /**
     * Cursor of the last page received: null before the first response and after resetCursor, and
     * "0" after the last page.
     */
    String cursor;
    /**
     * Subscription of the latest request, kept so that reload can cancel it.
     */
    private Disposable pending;

    public ObservableField<Location> location = new ObservableField<>();
    public ObservableInt sortIndex = new ObservableInt(0);
    public ObservableArrayList<SortOption> sortOptions = new ObservableArrayList<>();


    public ShopListViewModel(ResultCallback session) {
        super(session);
    }

    /**
     * Maps a sort index to the service's sort code and order: 1 gives (1, asc), 2 gives (3, asc),
     * 3 gives (3, desc), 4 gives (2, desc), and 0 or any other index falls back to (0, desc).
     */
    private Pair<Integer, String> sortParams(int index) {
        int sort = 0;
        String order = "desc";
        switch (index) {
            case 1:
                sort = 1;
                order = "asc";
                break;
            case 2:
                sort = 3;
                order = "asc";
                break;
            case 3:
                sort = 3;
                order = "desc";
                break;
            case 4:
                sort = 2;
                order = "desc";
                break;
        }
        return new Pair<>(sort, order);
    }

    private void resetCursor() {
        cursor = null;
        // State 0 is not 5, so loadData refuses to page until the reload's response sets 5.
        setLoadState(0);
    }

    @Override
    public void loadData() {
        // Runs only in state 5 with a cursor; while a page is loading the state is 6, so repeated
        // calls don't start duplicate requests.
        if (getLoadState() == 5 && cursor != null) {
            Pair<Integer, String> sort = sortParams(sortIndex.get());
            // Coordinates are sent only with sort index 1 and a known location, for example
            // longitude 114.3 as "114.3"; in every other case both are null.
            repository.listStores(type, sort.first, cursor, 20, sort.second,
                    sortIndex.get() == 1 && location.get() != null ? String.valueOf(location.get().getLongitude()) : null,
                    sortIndex.get() == 1 && location.get() != null ? String.valueOf(location.get().getLatitude()) : null)
                    .subscribe(new SingleObserver<StoresResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            setLoadState(6);
                            pending = d;
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(StoresResponse response) {
                            EventBus.getDefault().post(new StopNestedScrollEvent());
                            appendItems(response.getStores());
                            cursor = response.getPagination().getCursor();
                            // a cursor of "0" means there is no further page
                            if ("0".equals(response.getPagination().getCursor())) {
                                setLoadState(0);
                            } else {
                                setLoadState(5);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            EventBus.getDefault().post(new StopNestedScrollEvent());
                            // The cursor stays as it was, but 7 is not 5, so loadData stays idle
                            // until a successful reload sets 5 again.
                            setLoadState(7);
                        }
                    });
        }
    }

    @Override
    public void reload() {
        AMapLocation amapLocation = locationService.getLastLocation();
        // Only a fix with error code 0 replaces location; a missing or failed fix keeps the
        // previous value, which may still be null.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            location.set(new Location(amapLocation.getLongitude(), amapLocation.getLatitude()));
        }
        // Cancels the previous request, so a late answer for the old sort cannot overwrite the new
        // list or append to it.
        if (pending != null) {
            pending.dispose();
        }
        resetCursor();
        Pair<Integer, String> sort = sortParams(sortIndex.get());
        repository.listStores(type, sort.first, null, 20, sort.second,
                sortIndex.get() == 1 && location.get() != null ? String.valueOf(location.get().getLongitude()) : null,
                sortIndex.get() == 1 && location.get() != null ? String.valueOf(location.get().getLatitude()) : null)
                .subscribe(new SingleObserver<StoresResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoadState(3);
                        pending = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(StoresResponse response) {
                        EventBus.getDefault().post(new StopNestedScrollEvent());
                        List<Shop> stores = response.getStores();
                        // A null store list becomes an empty one, so the empty state is chosen
                        // instead of failing.
                        List<Shop> items = stores == null ? new ArrayList<>() : stores;
                        replaceItems(items);
                        cursor = response.getPagination().getCursor();
                        boolean lastPage = "0".equals(response.getPagination().getCursor());
                        // An empty result wins over the last-page check: state 1 if there are no
                        // items, 0 if the cursor is "0", and otherwise 5, so loadData can fetch
                        // more.
                        if (isItemsEmpty()) {
                            setLoadState(1);
                        } else if (lastPage) {
                            setLoadState(0);
                        } else {
                            setLoadState(5);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EventBus.getDefault().post(new StopNestedScrollEvent());
                        // A failed reload sets 2, which differs from the 7 set by a failed page
                        // append.
                        setLoadState(2);
                    }
                });
    }

    public void sortBy(int index) {
        // Set before reload, because reload reads sortIndex for the sort parameters and the
        // coordinates.
        sortIndex.set(index);
        reload();
    }

}
