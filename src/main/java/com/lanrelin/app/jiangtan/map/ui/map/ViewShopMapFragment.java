/*
 * Shows a map that carries either attraction or shop markers, a slide-up list of the same kind of
 * items, and a weather badge. Views are bound in initData; the MapView and the Dagger-injected
 * repository come up in initPresenter, which also puts the first attraction markers on the map,
 * and every onStart requests location permission and reloads the weather. The marker toggle swaps
 * one marker overlay and its info window adapter for the other, and flips showingAttractions
 * together with the check state of cbViewShop; the list button and list item taps read that state
 * to pick which list and overlay they use. Marker and list selections recentre the camera through
 * moveCamera, and info window buttons route to shop or attraction detail screens through ARouter.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.observers.DisposableSingleObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.jiangtan.framework.base.BaseFragment;
import com.lanrelin.app.jiangtan.framework.helper.SettingsHelper;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.map.R;
import com.lanrelin.app.jiangtan.map.di.MapComponentHolder;
import com.lanrelin.app.jiangtan.map.net.WeatherResp;
import com.lanrelin.app.jiangtan.map.ui.map.adapter.AttractionListAdapter;
import com.lanrelin.app.jiangtan.map.ui.map.adapter.ShopListAdapter;
import com.lanrelin.app.jiangtan.map.ui.map.model.AttractionItem;
import com.lanrelin.app.jiangtan.map.ui.map.model.ShopItem;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Calendar;
import java.util.List;

public class ViewShopMapFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        AttractionInfoWindowAdapter.DetailsClickListener, ShopInfoWindowAdapter.NavigateClickListener {
    /**
     * Host of aMap; the fragment forwards its lifecycle callbacks to it in initPresenter and the
     * on* overrides below.
     */
    MapView mapView;
    /**
     * Filled by the Dagger component in initPresenter and null before that, so every fetch in this
     * class needs initPresenter to have run.
     */
    ShopMapModel repository;
    private ImageButton btnMyLocation;
    private ImageButton btnScan;
    private ImageButton btnViewList;
    private CheckedTextView cbViewShop;
    private SlidingUpPanelLayout panel;
    private ImageButton btnClose;
    private RefreshListView listView;
    private AMap aMap;
    /**
     * After each successful switch only the overlay for the current mode remains: showAttractions
     * and showShops remove the other overlay's markers and set it to null.
     */
    private AttractionMarkerOverlay attractionOverlay;
    private ShopMarkerOverlay shopOverlay;
    /**
     * Starts true and changes only in the success paths of showAttractions and showShops, so a
     * failed switch leaves the mode as it was.
     */
    private boolean showingAttractions = true;
    /**
     * Both adapters are built lazily on first use and reused on every later opening of the list,
     * keeping their item click listener.
     */
    private AttractionListAdapter attractionAdapter;
    private ShopListAdapter shopAdapter;
    private ImageView weatherIcon;
    private TextView weatherCondition;
    private TextView weatherTemp;


    // Zooms onto a single point when other is null, otherwise fits both points
    private void moveCamera(LatLng point, LatLng other) {
        LatLngBounds.Builder boundBuilder = LatLngBounds.builder();
        boundBuilder.include(point);
        boundBuilder.include(other);
        if (other == null) {
            // Zoom level 17 centred on the single point.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 17));
        } else {
            // The bounds are padded by a fifth of the screen width, e.g. a 1080-wide screen gives
            // 216.
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLngBounds(boundBuilder.build(), DisplayUtils.getScreenWidth(getContext()) / 5));
        }
    }

    private void requestLocationPermission() {
        SettingsHelper.runWithManufacturerSpoof(() -> LocationPermissionHelper.requestLocationPermission(this));
    }

    /**
     * Hides the zoom buttons and frames the same two fixed points that btnMyLocation returns to
     * when no marker window is open.
     */
    private void initMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        moveCamera(new LatLng(30.6086633436, 114.299826622), new LatLng(30.5803294907, 114.3199539185));
    }

    /**
     * Rebuilds the code-to-icon table on each call, so the day or night variants follow the hour
     * at which this runs, which is each onStart.
     */
    private void loadWeather() {
        SparseIntArray weatherIconsMap = new SparseIntArray();
        weatherIconsMap.put(100, R.drawable.weather_100);
        weatherIconsMap.put(101, R.drawable.weather_101);
        weatherIconsMap.put(102, R.drawable.weather_102);
        weatherIconsMap.put(103, R.drawable.weather_103);
        weatherIconsMap.put(104, R.drawable.weather_104);
        weatherIconsMap.put(200, R.drawable.weather_200);
        weatherIconsMap.put(201, R.drawable.weather_201);
        weatherIconsMap.put(202, R.drawable.weather_202);
        weatherIconsMap.put(203, R.drawable.weather_203);
        weatherIconsMap.put(204, R.drawable.weather_204);
        weatherIconsMap.put(205, R.drawable.weather_205);
        weatherIconsMap.put(206, R.drawable.weather_206);
        weatherIconsMap.put(207, R.drawable.weather_207);
        weatherIconsMap.put(208, R.drawable.weather_208);
        weatherIconsMap.put(209, R.drawable.weather_209);
        weatherIconsMap.put(210, R.drawable.weather_210);
        weatherIconsMap.put(211, R.drawable.weather_211);
        weatherIconsMap.put(212, R.drawable.weather_212);
        weatherIconsMap.put(213, R.drawable.weather_213);
        weatherIconsMap.put(300, R.drawable.weather_300);
        weatherIconsMap.put(301, R.drawable.weather_301);
        weatherIconsMap.put(302, R.drawable.weather_302);
        weatherIconsMap.put(303, R.drawable.weather_303);
        weatherIconsMap.put(304, R.drawable.weather_304);
        weatherIconsMap.put(305, R.drawable.weather_305);
        weatherIconsMap.put(306, R.drawable.weather_306);
        weatherIconsMap.put(307, R.drawable.weather_307);
        weatherIconsMap.put(308, R.drawable.weather_308);
        weatherIconsMap.put(309, R.drawable.weather_309);
        weatherIconsMap.put(310, R.drawable.weather_310);
        weatherIconsMap.put(311, R.drawable.weather_311);
        weatherIconsMap.put(312, R.drawable.weather_312);
        weatherIconsMap.put(313, R.drawable.weather_313);
        weatherIconsMap.put(314, R.drawable.weather_314);
        weatherIconsMap.put(315, R.drawable.weather_315);
        weatherIconsMap.put(316, R.drawable.weather_316);
        weatherIconsMap.put(317, R.drawable.weather_317);
        weatherIconsMap.put(318, R.drawable.weather_318);
        weatherIconsMap.put(399, R.drawable.weather_399);
        weatherIconsMap.put(400, R.drawable.weather_400);
        weatherIconsMap.put(401, R.drawable.weather_401);
        weatherIconsMap.put(402, R.drawable.weather_402);
        weatherIconsMap.put(403, R.drawable.weather_403);
        weatherIconsMap.put(404, R.drawable.weather_404);
        weatherIconsMap.put(405, R.drawable.weather_405);
        weatherIconsMap.put(406, R.drawable.weather_406);
        weatherIconsMap.put(407, R.drawable.weather_407);
        weatherIconsMap.put(408, R.drawable.weather_408);
        weatherIconsMap.put(409, R.drawable.weather_409);
        weatherIconsMap.put(410, R.drawable.weather_410);
        weatherIconsMap.put(499, R.drawable.weather_499);
        weatherIconsMap.put(500, R.drawable.weather_500);
        weatherIconsMap.put(501, R.drawable.weather_501);
        weatherIconsMap.put(502, R.drawable.weather_502);
        weatherIconsMap.put(503, R.drawable.weather_503);
        weatherIconsMap.put(504, R.drawable.weather_504);
        weatherIconsMap.put(507, R.drawable.weather_507);
        weatherIconsMap.put(508, R.drawable.weather_508);
        weatherIconsMap.put(509, R.drawable.weather_509);
        weatherIconsMap.put(510, R.drawable.weather_510);
        weatherIconsMap.put(511, R.drawable.weather_511);
        weatherIconsMap.put(512, R.drawable.weather_512);
        weatherIconsMap.put(513, R.drawable.weather_513);
        weatherIconsMap.put(514, R.drawable.weather_514);
        weatherIconsMap.put(515, R.drawable.weather_515);
        weatherIconsMap.put(900, R.drawable.weather_900);
        weatherIconsMap.put(901, R.drawable.weather_901);
        weatherIconsMap.put(999, R.drawable.weather_999);
        Calendar c = Calendar.getInstance();
        // Hours 0–5 and 19–23 count as night; at 18:30 hourOfDay is 18, so the day icons stay.
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        // night-time icon variants
        if (hourOfDay < 6 || hourOfDay > 18) {
            // Only these five codes have night variants; put replaces the day entry under the same
            // key, and every other code keeps its day icon.
            weatherIconsMap.put(100, R.drawable.weather_100n);
            weatherIconsMap.put(103, R.drawable.weather_103n);
            weatherIconsMap.put(104, R.drawable.weather_104n);
            weatherIconsMap.put(300, R.drawable.weather_300n);
            weatherIconsMap.put(301, R.drawable.weather_301n);
        }
        // A null Now shows placeholder text, the condition text shown in the else branch, and the
        // weather_999 icon.
        repository.getWeatherNow().subscribe(new DisposableSingleObserver<WeatherResp.Weather.Now>() {
            @Override
            public void onSuccess(WeatherResp.Weather.Now now) {
                if (now != null) {
                    weatherTemp.setText(String.format("%s  ℃", now.getTmp()));
                    weatherCondition.setText(now.getCond_txt());
                    // Codes missing from the table, e.g. 505, fall back to weather_999 through the
                    // default of SparseIntArray.get.
                    weatherIcon.setImageResource(weatherIconsMap.get(now.getCond_code(), R.drawable.weather_999));
                } else {
                    weatherTemp.setText("  ℃");
                    weatherCondition.setText("未知");
                    weatherIcon.setImageResource(R.drawable.weather_999);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure is only logged; the weather views keep whatever they showed before.
                com.orhanobut.logger.Logger.e(e, "getWeather");
            }
        });
    }

    /**
     * The single RefreshListView serves both item kinds, so each call swaps in the attraction
     * adapter before reloading the list.
     */
    private void loadAttractions() {
        if (attractionAdapter == null) {
            attractionAdapter = new AttractionListAdapter();
            attractionAdapter.setOnItemClickListener(this);
        }
        listView.setAdapter(attractionAdapter);
        // The data source is replaced before reload, so the list loads from the source that
        // matches the adapter just attached.
        listView.setDataSource(new RefreshListView.DataSource() {
            @Override
            public void load(RefreshListView.DataSource.DataCallback callback) {
                // bindUntilEvent disposes the request when the fragment reaches DESTROY, so a late
                // result is not delivered.
                repository.getAttractions().compose(ViewShopMapFragment.this.bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new DisposableSingleObserver<List<AttractionItem>>() {
                            @Override
                            public void onSuccess(List<AttractionItem> infos) {
                                // The panel opens only after the data arrives, so a failed load
                                // leaves it in its current state.
                                panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                                // The cast expects the map's location object to be an
                                // Inner_3dMap_location. The adapter gets a distance origin only
                                // when there is a fix with error code 0; otherwise
                                // setCurrentLocation is not called and the adapter keeps its
                                // previous state.
                                Inner_3dMap_location location = (Inner_3dMap_location) aMap.getMyLocation();
                                if (location != null && location.getErrorCode() == 0) {
                                    attractionAdapter.setCurrentLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                                }
                                callback.onSuccess(infos);
                            }

                            @Override
                            public void onError(Throwable e) {
                                com.orhanobut.logger.Logger.e(e, "getAttractionInfos");
                                // The readable message from ErrorMessageResolver is handed to the
                                // list's callback instead of the raw throwable.
                                callback.onError(ErrorMessageResolver.getInstance().getErrorMessage(e));
                            }
                        });
            }

            // Refresh and load more do nothing; the whole list comes from load.
            @Override
            public void refresh(RefreshListView.DataSource.DataCallback callback) {
            }

            @Override
            public void loadMore(RefreshListView.DataSource.DataCallback callback) {
            }
        });
        listView.reload();
    }

    /**
     * Mirrors loadAttractions for shops: it attaches the lazily built ShopListAdapter, replaces
     * the list's data source so load fetches shops, then reloads.
     */
    private void loadShops() {
        if (shopAdapter == null) {
            shopAdapter = new ShopListAdapter();
            shopAdapter.setOnItemClickListener(this);
        }
        listView.setAdapter(shopAdapter);
        listView.setDataSource(new RefreshListView.DataSource() {
            @Override
            public void load(RefreshListView.DataSource.DataCallback callback) {
                repository.getShops().compose(ViewShopMapFragment.this.bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new DisposableSingleObserver<List<ShopItem>>() {
                            @Override
                            public void onSuccess(List<ShopItem> infos) {
                                panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                                Inner_3dMap_location location = (Inner_3dMap_location) aMap.getMyLocation();
                                if (location != null && location.getErrorCode() == 0) {
                                    shopAdapter.setCurrentLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                                }
                                callback.onSuccess(infos);
                            }

                            @Override
                            public void onError(Throwable e) {
                                com.orhanobut.logger.Logger.e(e, "getAttractionInfos");
                                callback.onError(ErrorMessageResolver.getInstance().getErrorMessage(e));
                            }
                        });
            }

            @Override
            public void refresh(RefreshListView.DataSource.DataCallback callback) {

            }

            @Override
            public void loadMore(RefreshListView.DataSource.DataCallback callback) {
            }
        });
        listView.reload();
    }

    /**
     * Fetches the attractions, then switches the map over: it removes the shop markers, adds
     * attraction markers, installs an info window adapter whose details button calls
     * onDetailsClick, and marks the toggle checked. On failure only a toast appears and the map
     * keeps its current markers.
     */
    private void showAttractions() {
        repository.getAttractions().compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DisposableSingleObserver<List<AttractionItem>>() {
                    @Override
                    public void onSuccess(List<AttractionItem> attractionInfos) {
                        // shopOverlay is null on the first call from initPresenter, so removal is
                        // skipped there.
                        if (shopOverlay != null) {
                            shopOverlay.removeMarkers();
                            shopOverlay = null;
                        }
                        attractionOverlay = new AttractionMarkerOverlay(getContext(), aMap, attractionInfos);
                        attractionOverlay.addMarkers();
                        // The info window adapter is given the overlay it renders windows for.
                        AttractionInfoWindowAdapter infoWindowAdapter = new AttractionInfoWindowAdapter(getContext(), attractionOverlay);
                        infoWindowAdapter.setDetailsListener(ViewShopMapFragment.this);
                        aMap.setInfoWindowAdapter(infoWindowAdapter);
                        // The text, the check state and showingAttractions change together here,
                        // and the list button and onItemClick rely on them agreeing.
                        cbViewShop.setText("景点");
                        showingAttractions = true;
                        cbViewShop.setChecked(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.orhanobut.logger.Logger.e(e, "getAttractionInfos");
                        ToastUtils.showToast(getContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                    }
                });
    }

    /**
     * Counterpart of showAttractions: it leaves the shop overlay on the map, cbViewShop unchecked
     * and showingAttractions false, and its info window button routes to onNavigate.
     */
    private void showShops() {
        repository.getShops().compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DisposableSingleObserver<List<ShopItem>>() {
                    @Override
                    public void onSuccess(List<ShopItem> shopInfos) {
                        if (attractionOverlay != null) {
                            attractionOverlay.removeMarkers();
                            attractionOverlay = null;
                        }
                        shopOverlay = new ShopMarkerOverlay(getContext(), aMap, shopInfos);
                        shopOverlay.addMarkers();
                        ShopInfoWindowAdapter infoWindowAdapter = new ShopInfoWindowAdapter(getContext(), shopOverlay);
                        infoWindowAdapter.setClickListener(ViewShopMapFragment.this);
                        aMap.setInfoWindowAdapter(infoWindowAdapter);
                        cbViewShop.setText("商铺");
                        showingAttractions = false;
                        cbViewShop.setChecked(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.orhanobut.logger.Logger.e(e, "getShopInfos");
                        ToastUtils.showToast(getContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                    }
                });
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Binds every view and takes aMap from mapView; initPresenter later calls mapView.onCreate and
     * depends on mapView being assigned here.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        weatherIcon = (ImageView) getView().findViewById(R.id.iv_weather);
        weatherCondition = (TextView) getView().findViewById(R.id.tv_weather);
        weatherTemp = (TextView) getView().findViewById(R.id.tv_temp);
        mapView = (MapView) getView().findViewById(R.id.map);
        btnMyLocation = (ImageButton) getView().findViewById(R.id.btn_my_location);
        btnScan = (ImageButton) getView().findViewById(R.id.ib_qrcode_scan);
        btnViewList = (ImageButton) getView().findViewById(R.id.tv_shop_view_list);
        cbViewShop = (CheckedTextView) getView().findViewById(R.id.cb_view_shop);
        listView = (RefreshListView) getView().findViewById(R.id.rv_view_or_shop);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        panel = (SlidingUpPanelLayout) getView().findViewById(R.id.panel);
        btnClose = (ImageButton) getView().findViewById(R.id.ib_close);

        aMap = mapView.getMap();

        initMap();
        // Does not use the device location. When the selected marker of the current overlay has
        // its info window open, it centres on that marker; otherwise it reframes the default two
        // points.
        btnMyLocation.setOnClickListener((View v) -> {
            Marker selectedMarker;
            if (showingAttractions) {
                selectedMarker = attractionOverlay != null ? attractionOverlay.getSelectedMarker() : null;
            } else {
                selectedMarker = shopOverlay != null ? shopOverlay.getSelectedMarker() : null;
            }
            if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
                Object data = selectedMarker.getObject();
                // The attached object is checked against both item types, and each zooms to its
                // own coordinates at level 17 by calling moveCamera with null.
                if (data instanceof ShopItem) {
                    moveCamera(new LatLng(((ShopItem) data).getLatitude(), ((ShopItem) data).getLongitude()), null);
                }
                if (data instanceof AttractionItem) {
                    moveCamera(new LatLng(((AttractionItem) data).getLatitude(), ((AttractionItem) data).getLongitude()), null);
                }
            } else {
                moveCamera(new LatLng(30.6086633436, 114.299826622), new LatLng(30.5803294907, 114.3199539185));
            }
        });
        btnScan.setOnClickListener((View v) -> {
            ARouter.getInstance()
                    .build("/map/activity/scanQRCode")
                    .navigation();
        });
        // Asks for the other marker set; the mode flips only when that fetch succeeds.
        cbViewShop.setOnClickListener((View v) -> {
            if (showingAttractions) {
                showShops();
            } else {
                showAttractions();
            }
        });
        // Chooses the list by the toggle's check state, which showAttractions and showShops keep
        // equal to showingAttractions.
        btnViewList.setOnClickListener((View v) -> {
            if (cbViewShop.isChecked()) {
                loadAttractions();
            } else {
                loadShops();
            }
        });
        btnClose.setOnClickListener((View v) -> {
            panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        });

    }

    /**
     * Forwards onCreate and the saved state to the MapView, then builds the Dagger component so
     * that repository is set before any fetch.
     */
    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        DaggerShopMapComponent.builder()
                .setShopMapModule(MapComponentHolder.getInstance().getComponent())
                .build()
                .inject(this);
        // Starts a shop request whose value is not used here; it is disposed on DESTROY.
        repository.getShops().compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe();
        // Puts the attraction markers on the map first, which matches the initial true value of
        // showingAttractions.
        showAttractions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    /**
     * This and the following overrides pass each fragment lifecycle event on to the MapView, which
     * relies on them to create, pause, resume, save and free its state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to LocationPermissionHelper together with this fragment.
        LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Runs on every start, so the permission request and the weather fetch repeat each time the
     * fragment becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        requestLocationPermission();
        loadWeather();
    }

    /**
     * Turns on location updates at an interval of 2000 with the location marker hidden; the fix
     * this produces is what loadAttractions and loadShops read through aMap.getMyLocation.
     */
    void enableMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000L);
        myLocationStyle.myLocationType(6);
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Denial finishes the whole hosting activity, not just this fragment, while a disabled setting
     * only shows a toast.
     */
    void onLocationPermissionDenied() {
        ToastUtils.showToast(getContext(), "定位权限被拒绝");
        getActivity().finish();
    }

    void onLocationPermissionDisabled() {
        ToastUtils.showToast(getContext(), "定位权限未打开");
    }

    /**
     * Opens the shop detail route with the item's id as shopId; the cast expects shop markers to
     * carry a ShopItem as their object.
     */
    @Override
    public void onNavigate(Marker marker) {
        ShopItem info = (ShopItem) marker.getObject();
        ARouter.getInstance()
                .build("/shop/detail")
                .withString("shopId", info.getId())
                .navigation();
    }

    /**
     * Looks up the marker for the tapped row in the overlay for the current mode and marks it
     * selected, so btnMyLocation can return to it. It then opens the marker's info window if
     * closed and zooms to it. The code assumes the shown adapter matches showingAttractions and
     * that this overlay is non-null and holds a marker for the item.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        Marker selectedMarker;
        if (showingAttractions) {
            AttractionItem info = (AttractionItem) adapter.getItem(pos);
            selectedMarker = attractionOverlay.getMarker(info);
            attractionOverlay.setSelectedMarker(selectedMarker);
        } else {
            ShopItem info = (ShopItem) adapter.getItem(pos);
            selectedMarker = shopOverlay.getMarker(info);
            shopOverlay.setSelectedMarker(selectedMarker);
        }
        if (!selectedMarker.isInfoWindowShown()) {
            selectedMarker.showInfoWindow();
        }
        moveCamera(selectedMarker.getPosition(), null);
    }

    /**
     * Opens the attraction details route, passing name and id as string extras.
     */
    @Override
    public void onDetailsClick(String id, String name) {
        ARouter.getInstance()
                .build("/map/activity/attractionDetails")
                .withString("name", name)
                .withString("id", id)
                .navigation();
    }
}
