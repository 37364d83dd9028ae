/*
 * Holds the favorite shops and pages through them with a server cursor. reload stores the last
 * good location and resets paging. It then fetches the first 20 shops in "desc" order and replaces
 * the list. loadData appends the next 20 only while the load state is 5 and a cursor is known. A
 * cursor of "0" ends paging. shopRepository and locationService are filled by the members injector
 * after construction and must be set before reload or loadData is called.
 */
package com.lanrelin.app.jiangtan.shops.ui.favorite;

import android.databinding.ObservableField;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import com.amap.api.location.AMapLocation;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.framework.net.resp.Location;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.shops.bean.Shop;
import com.lanrelin.app.jiangtan.shops.api.response.StoresResponse;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

public class ShopFavoriteListViewModel extends ItemListAdapter<Shop> {
    ShopService shopRepository;
    LocationProvider locationService;

    public ObservableField<Location> location = new ObservableField<>();
    /**
     * Null before the first page and after resetPaging; otherwise the cursor from the latest
     * response, including the terminal "0".
     */
    String cursor;

    public ShopFavoriteListViewModel(ResultCallback listConfig) {
        super(listConfig);
    }

    /**
     * With cursor null, any loadData call between this reset and the first-page response returns
     * early.
     */
    private void resetPaging() {
        cursor = null;
        setLoadState(0);
    }

    @Override
    public void loadData() {
        // Only fetch the next page while a cursor is available
        if (getLoadState() != 5 || cursor == null) return;

        // onSubscribe moves the state to 6, so a second loadData while this request runs fails the
        // state-5 guard and does nothing.
        shopRepository.listFavorites(cursor, 20, "desc")

                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoadState(6);
                        addDisposable(d);
                    }

                    public void onStoresLoaded(StoresResponse storesResponse) {
                        appendItems(storesResponse.getStores());
                        // The "0" cursor is stored too; state 0 set below is what blocks further
                        // loads.
                        cursor = storesResponse.getPagination().getCursor();

                        if ("0".equals(storesResponse.getPagination().getCursor())) {
                            setLoadState(0);
                        } else {
                            setLoadState(5);
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {
                        onStoresLoaded((StoresResponse) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // State 5 is set only in success paths, so after this error loadData stays
                        // idle until a reload succeeds.
                        setLoadState(7);
                    }
                });
    }

    @Override
    public void reload() {
        //记录当前的位置以便在列表中使用
        AMapLocation location = locationService.getLastLocation();
        // If there is no last location or its error code is not 0, the previous location value is
        // kept.
        if (location != null && location.getErrorCode() == 0) {
            this.location.set(new Location(location.getLongitude(), location.getLatitude()));
        }

        resetPaging();

        shopRepository.listFavorites(null, 20, "desc")
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoadState(3);
                        addDisposable(d);
                    }

                    public void onStoresLoaded(StoresResponse storesResponse) {
                        replaceItems(storesResponse.getStores());

                        cursor = storesResponse.getPagination().getCursor();
                        boolean complete = "0".equals(storesResponse.getPagination().getCursor());

                        // Emptiness is checked first, so an empty first page gives state 1 even
                        // when the cursor is "0".
                        if (isItemsEmpty()) {
                            setLoadState(1);
                        } else if (complete) {     //完成返回0
                            setLoadState(0);
                        } else {
                            setLoadState(5);
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {
                        onStoresLoaded((StoresResponse) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // replaceItems is not called, so any shops already in the list stay shown.
                        setLoadState(2);
                    }
                });
    }

    /**
     * Removes every loaded shop whose id equals shopId and sets state 1 if that empties the list.
     */
    public void deleteFavorite(String shopId) {
        //从收藏夹删除的逻辑
        removeItemsMatching(shopId, new ShopIdFilter(this));

        if (isItemsEmpty()) {
            setLoadState(1);
        }
    }
}
