/*
 * Shows a map with start and end markers and searches walking, driving or bus routes from the
 * user's position to a shop. afterViewCreated takes the start from the last cached location and
 * the end from intent extras, draws both markers, and selects the walk tab once both points are
 * known. Each tab selection calls requestRoute, and RouteSearch answers through the
 * on*RouteSearched callbacks, which clear the map, draw a path and fill the matching panel.
 * locate() is reached through the permission flow on every onStart and from the locate button, and
 * refreshes the start point; the shared routeSearched flag decides whether that new start triggers
 * another search or only moves the camera.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi;

import android.app.ProgressDialog;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.helper.SettingsHelper;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.framework.widget.DividerItemDecoration;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.di.ShopComponentHolder;
import com.lanrelin.app.jiangtan.shops.ui.navi.adapter.BusPathAdapter;
import com.lanrelin.app.jiangtan.shops.ui.navi.overlay.BusRouteOverlay;
import com.lanrelin.app.jiangtan.shops.ui.navi.overlay.DriveRouteOverlay;
import com.lanrelin.app.jiangtan.shops.ui.navi.overlay.RouteOverlay;
import com.lanrelin.app.jiangtan.shops.ui.navi.overlay.WalkRouteOverlay;
import com.lanrelin.app.jiangtan.shops.ui.navi.util.RouteFormatter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

public class NaviActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    /**
     * Shop coordinates and labels from the launching intent; the coordinates are 0.0 when an extra
     * is absent.
     */
    double shopLat;
    double shopLong;
    String targetName;
    String cityName;
    /**
     * Injected by DaggerNaviComponent in initState; the lifecycle methods and locate() call it, so
     * it must be set before they run.
     */
    LocationProvider locationService;

    private MapView mapView;
    private ImageView locateButton;
    private TabLayout tabLayout;
    private ConstraintLayout walkPanel;
    private ConstraintLayout drivePanel;
    private ConstraintLayout busPanel;
    private TextView messageView;
    private TextView driveTimeView;
    private TextView driveDistanceView;
    private TextView driveThroughView;
    private TextView walkTimeView;
    private TextView walkDistanceView;
    private TextView walkThroughView;
    private TextView busTitleView;
    private TextView busPathsNumView;
    private TextView busNameView;
    private TextView busTimeView;
    private TextView busDistanceView;
    private TextView moreBusButton;
    private ImageView backButton;
    private SlidingUpPanelLayout slidingPanel;
    private RecyclerView busPathsList;
    /**
     * The most recently selected tab, used to restore its unselected icon and to tell the first
     * programmatic select of tab 0 from a real reselect.
     */
    private TabLayout.Tab lastTab;
    private ProgressDialog progressDialog = null;
    private AMap aMap;
    /**
     * Current route start; null until a cached or fresh location arrives, and requestRoute refuses
     * to search while it is null.
     */
    private LatLng startPoint;
    private String startName;
    private LatLng endPoint;
    private RouteSearch routeSearch;
    private RouteOverlay routeOverlay;
    private BusRouteResult busRouteResult;
    private DriveRouteResult driveRouteResult;
    private WalkRouteResult walkRouteResult;
    /**
     * Set to true in every route callback, whether the search succeeded or not; from then on a new
     * location only recenters the camera instead of redrawing markers and selecting a tab.
     */
    private boolean routeSearched = false;
    /**
     * Created once and reused, so repeated refusals do not stack dialogs.
     */
    private AlertDialog permissionDialog;

    /**
     * Requests a location from LocationProvider, tied to the activity through bindToLifecycle, and
     * updates startPoint and startName from it. A failed fix falls back to the map's own location
     * layer, which initMap enabled. If both fail, a toast shows the first space-separated word of
     * the provider's error text.
     */
    void locate() {
        ToastUtils.showToast(this, "定位中...");
        locationService.requestLocation().compose(bindToLifecycle())
            .subscribe(location -> {
                    Location targetLocation = null;
                    // Local label that shadows the field; it is copied into this.startName only
                    // when a location was found.
                    String startName = null;
                    if (location.getErrorCode() == 0) {
                        // Removes the first match of the province and then the first match of the
                        // city from the full address, and keeps the rest as the start label;
                        // replaceFirst treats both names as regular expressions.
                        startName = location.getAddress().replaceFirst(location.getProvince(), "")
                            .replaceFirst(location.getCity(), "");
                        targetLocation = location;
                    } else {
                        // Fall back to the position shown by the map's location layer
                        Inner_3dMap_location myLocation = (Inner_3dMap_location) aMap.getMyLocation();
                        if (myLocation != null && myLocation.getErrorCode() == 0) {
                            startName = myLocation.getAddress().replaceFirst(myLocation.getProvince(), "")
                                .replaceFirst(myLocation.getCity(), "");
                            targetLocation = myLocation;
                        }
                    }
                    if (targetLocation != null) {
                        startPoint = new LatLng(targetLocation.getLatitude(), targetLocation.getLongitude());
                        this.startName = startName;
                        // After a search has run, a new position only animates the camera to it at
                        // zoom 16; before that the markers are redrawn and tab 0 is selected,
                        // which starts a walk search.
                        if (routeSearched) {
                            moveCamera(startPoint);
                        } else {
                            drawRoute();
                            if (startPoint != null && endPoint != null) {
                                tabLayout.getTabAt(0).select();
                            }
                        }
                    } else {
                        ToastUtils.showToast(this, location.getErrorInfo().split(" ")[0]);
                    }
                }
                , throwable -> {
                    // A stream error is only logged, and startPoint keeps its previous value.
                    com.orhanobut.logger.Logger.e(throwable, "location fail");
                });
    }

    void onLocationDenied() {
        ToastUtils.showToast(this, "定位权限被拒绝");
        finish();
    }

    void showLocationSettingsDialog() {
        if (permissionDialog == null) {
            // The dialog cannot be cancelled by back or by an outside touch, so the user either
            // opens the app settings or the activity finishes.
            permissionDialog = new AlertDialog.Builder(this)
                .setTitle("定位权限未打开")
                .setMessage("在设置-应用-武汉江滩-权限中开启定位权限，以正常使用定位导航等功能。")
                .setPositiveButton("去设置", (d, w) -> SettingsHelper.openAppSettings(this))
                .setNegativeButton("取消", (d, w) -> finish())
                .setCancelable(false)
                .create();
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded bus path list, and leaves the activity only when the
        // panel is not expanded.
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        // Hides the spinner, records that a search ran and hides the walk and drive panels before
        // choosing between the bus panel and the message view.
        hideSearchProgress();
        routeSearched = true;
        drivePanel.setVisibility(View.GONE);
        walkPanel.setVisibility(View.GONE);
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // Path 0 is drawn as the best route; the more button is shown only when there is more
            // than one path, and showBusPaths puts every path into the expandable list.
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                // Clearing removes the start and end markers from drawRoute and any earlier route,
                // so only the new route remains.
                aMap.clear();
                busRouteResult = result;
                busPanel.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
                showBusRoute(busRouteResult.getPaths().get(0),
                             result.getStartPos(), result.getTargetPos(), true, result.getPaths().size() > 1);
                showBusPaths(result);
            } else {
                busPanel.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                // An empty result between points less than 1000 m apart gets the bus-specific
                // message; calculateLineDistance returns meters, so 800 m selects no_result_bus
                // and 1500 m selects no_result.
                if (AMapUtils.calculateLineDistance(startPoint, endPoint) < 1000) {
                    messageView.setText(getString(R.string.no_result_bus));
                } else {
                    messageView.setText(getString(R.string.no_result));
                }
            }
        } else {
            busPanel.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getString(R.string.search_error));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView has to receive the activity's lifecycle calls, so onCreate, onResume, onPause,
        // onSaveInstanceState and onDestroy are each forwarded to it.
        mapView.onDestroy();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Follows the bus callback's flow, but draws only path 0 with traffic shown and fills the
        // drive panel with its duration, distance and through text.
        hideSearchProgress();
        routeSearched = true;
        busPanel.setVisibility(View.GONE);
        walkPanel.setVisibility(View.GONE);
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                aMap.clear();
                driveRouteResult = result;
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                DriveRouteOverlay driveRouteOverlay = new DriveRouteOverlay(this, aMap, drivePath,
                                                                            driveRouteResult.getStartPos(),
                                                                            driveRouteResult.getTargetPos(),
                                                                            null, targetName);
                driveRouteOverlay.setNodeIconVisible(false);
                driveRouteOverlay.setTrafficVisible(true);
                driveRouteOverlay.addToMap();
                driveRouteOverlay.addWaypointMarkers();
                driveRouteOverlay.zoomToSpan();
                drivePanel.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
                // Duration and distance are cast to int before formatting, so any fraction of a
                // meter is dropped.
                driveTimeView.setText(RouteFormatter.formatDuration((int) drivePath.getDuration()));
                driveDistanceView.setText(RouteFormatter.formatDistance((int) drivePath.getDistance()));
                driveThroughView.setText(RouteFormatter.formatThrough(drivePath));
            } else {
                drivePanel.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(getString(R.string.no_result));
            }
        } else {
            drivePanel.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getString(R.string.search_error));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Location updates stop with the activity and restart in onResume.
        locationService.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher needs this forwarded result to choose between locate(), the settings
        // dialog and onLocationDenied.
        NaviPermissionsDispatcher.onRequestPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        locationService.resume();
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The permission check, and through it locate(), runs on every start, so returning to the
        // activity refreshes the start point.
        requestLocationPermission();
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        hideSearchProgress();
        routeSearched = true;
        busPanel.setVisibility(View.GONE);
        drivePanel.setVisibility(View.GONE);
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                aMap.clear();
                walkRouteResult = result;
                WalkPath walkPath = walkRouteResult.getPaths().get(0);
                WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this, aMap, walkPath,
                                                                         walkRouteResult.getStartPos(),
                                                                         walkRouteResult.getTargetPos(),
                                                                         targetName);
                walkRouteOverlay.setNodeIconVisible(false);
                walkRouteOverlay.addToMap();
                walkRouteOverlay.addWaypointMarkers();
                walkRouteOverlay.zoomToSpan();
                walkPanel.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
                walkTimeView.setText(RouteFormatter.formatDuration((int) walkPath.getDuration()));
                walkDistanceView.setText(RouteFormatter.formatDistance((int) walkPath.getDistance()));
                walkThroughView.setText(RouteFormatter.formatThrough(walkPath));
            } else {
                walkPanel.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(getString(R.string.no_result));
            }
        } else if (errorCode == 3003) {
            walkPanel.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getString(R.string.no_result_walk));
        } else {
            walkPanel.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getString(R.string.search_error));
        }
    }

    private void moveCamera(LatLng dst) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(dst, 16));
    }

    /**
     * Frames both points with padding of one fifth of the screen width, for example 216 px on a
     * screen 1080 px wide; without a second point it calls moveCamera on the first point at zoom
     * 16.
     */
    private void fitBounds(LatLng latLng1, LatLng latLng2) {
        LatLngBounds.Builder latLngBounds = LatLngBounds.builder();
        latLngBounds.include(latLng1);
        latLngBounds.include(latLng2);
        if (latLng2 == null) {
            moveCamera(latLng1);
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), DisplayUtils
                .getScreenWidth(this) / 5));
        }
    }

    /**
     * Draws one bus path and fills the collapsed bus panel. Both callers call aMap.clear() just
     * before this, so only the chosen path is shown. defaultRoute switches the title between the
     * best and other labels, and showAll controls the button that expands the full path list.
     */
    private void showBusRoute(BusPath busPath, LatLonPoint start, LatLonPoint end, boolean defaultRoute,
                              boolean showAll) {
        BusRouteOverlay busRouteOverlay = new BusRouteOverlay(this, aMap, busPath,
                                                              start,
                                                              end, targetName);
        busRouteOverlay.addToMap();
        busRouteOverlay.addMarkers();
        busRouteOverlay.zoomToSpan();
        if (defaultRoute) {
            busTitleView.setText(getString(R.string.bus_title_best));
        } else {
            busTitleView.setText(getString(R.string.bus_title_other));
        }
        busNameView.setText(RouteFormatter.formatBusName(busPath));
        busTimeView.setText(RouteFormatter.formatDuration((int) busPath.getDuration()));
        // The distance shown is getBusDistance(), not the path's total distance.
        busDistanceView.setText(RouteFormatter.formatDistance((int) busPath.getBusDistance()));
        moreBusButton.setVisibility(showAll ? View.VISIBLE : View.GONE);
        // Each call replaces the previous click listener.
        moreBusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPanel();
            }
        });
    }

    /**
     * Fills the expandable list with every bus path and a count title; tapping a row redraws that
     * path and collapses the panel.
     */
    private void showBusPaths(BusRouteResult result) {
        List<BusPath> paths = result.getPaths();
        busPathsNumView.setText(getString(R.string.bus_path_name, paths.size()));
        busPathsList.setLayoutManager(new LinearLayoutManager(this));
        // The divider is added only when none exists, because this runs on every bus search and
        // added decorations would otherwise pile up.
        if (busPathsList.getItemDecorationCount() == 0) busPathsList.addItemDecoration(new DividerItemDecoration(this,
                                                                 DisplayUtils.dpToPx(this, 0.5f),
                                                                 R.color.colorDivider,
                                                                 true
        ));
        busPathsList.setHasFixedSize(true);
        busPathsList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        BusPathAdapter adapter = new BusPathAdapter(paths);
        busPathsList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BusPath busPath = ((BusPathAdapter) adapter).getItem(position);
                aMap.clear();
                // Row 0 keeps the best-route title and any other row gets the alternative title;
                // showAll is true, so the more button stays visible for picking another path.
                showBusRoute(busPath, result.getStartPos(), result.getTargetPos(), position == 0, true);
                ((BusPathAdapter) adapter).setSelectedPath(busPath, position);
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    private void requestLocationPermission() {
        // NaviPermissionsDispatcher calls locate() when the permission is already held, and
        // otherwise starts the system request.
        SettingsHelper.runWithManufacturerSpoof(() -> NaviPermissionsDispatcher.requestLocationPermission(NaviActivity.this));
    }

    /**
     * Turns off AMap's built-in location and zoom controls, since the layout has its own locate
     * button, and enables the my-location layer refreshed every 2000 ms, which locate() reads
     * through getMyLocation() as a fallback.
     */
    private void initMap() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.interval(2000);
        locationStyle.myLocationType(6);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location));
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);
        // Default viewport shown until a route is drawn
        fitBounds(new LatLng(30.6086633436, 114.299826622), new LatLng(30.5803294907, 114.3199539185));
    }

    /**
     * Clears the map, places only the start and end markers and frames them. A point with a
     * latitude or longitude of exactly 0 counts as unset and gets no marker, which matches the 0.0
     * default for missing extras. fitBounds receives the end point first, so a missing start
     * centers the camera on the shop alone.
     */
    private void drawRoute() {
        aMap.clear();
        RouteOverlay.RoutePoint startPoint = null;
        if (this.startPoint != null && this.startPoint.latitude != 0 && this.startPoint.longitude != 0) {
            startPoint = new RouteOverlay.RoutePoint(startName, this.startPoint);
        }
        RouteOverlay.RoutePoint endPoint = null;
        if (this.endPoint != null && this.endPoint.latitude != 0 && this.endPoint.longitude != 0) {
            endPoint = new RouteOverlay.RoutePoint(targetName, this.endPoint);
        }
        routeOverlay = new RouteOverlay(aMap, getLayoutInflater(), startPoint, endPoint);
        routeOverlay.addMarkers();
        fitBounds(this.endPoint, this.startPoint);
    }

    private void expandPanel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    private void showSearchProgress() {
        // One dialog is reused across searches; back can cancel it but an outside touch cannot,
        // and each route callback dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }

    private void hideSearchProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void initView() {
        // ARouter injection fills shopLat, shopLong, targetName and cityName; afterViewCreated
        // builds endPoint from them, so it depends on this having run.
        ARouter.getInstance().inject(this);
    }

    /**
     * Starts an asynchronous search from startPoint to endPoint for mode 1 walk, 2 drive or 3 bus,
     * and shows the spinner that the matching on*RouteSearched callback hides. congestion is
     * passed as each query's mode argument; the tab listener passes 0.
     */
    public void requestRoute(int mode, int congestion) {
        if (startPoint == null) {
            ToastUtils.showToast(this, "起点未找到");
        } else {
            if (endPoint == null) {
                ToastUtils.showToast(this, "终点未设置");
                return;
            }
            showSearchProgress();
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(RouteFormatter.toLatLonPoint(startPoint),
                                                                        RouteFormatter
                                                                            .toLatLonPoint(endPoint));
            if (mode == 3) {
                // Only the bus query needs a city, which comes from the intent's cityName.
                RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, congestion, cityName, 0);
                routeSearch.calculateBusRouteAsyn(query);
            } else if (mode == 2) {
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, congestion, null,
                                                                                    null, "");
                routeSearch.calculateDriveRouteAsyn(query);
            } else if (mode == 1) {
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, congestion);
                routeSearch.calculateWalkRouteAsyn(query);
            }
        }
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // Injects locationService before anything else, because onResume, onPause and
        // afterViewCreated all call it.
        DaggerNaviComponent.builder().shopComponent(ShopComponentHolder.getInstance().component()).build().inject
            (this);
        mapView = findViewById(R.id.mapview);
        locateButton = findViewById(R.id.btn_locate_me);
        tabLayout = findViewById(R.id.lo_tab);
        walkPanel = findViewById(R.id.lo_walk_panel);
        drivePanel = findViewById(R.id.lo_drive_panel);
        busPanel = findViewById(R.id.lo_bus_panel);
        messageView = findViewById(R.id.tv_message);
        driveTimeView = findViewById(R.id.tv_drive_time);
        driveDistanceView = findViewById(R.id.tv_drive_distance);
        driveThroughView = findViewById(R.id.tv_drive_though);
        walkTimeView = findViewById(R.id.tv_walk_time);
        walkDistanceView = findViewById(R.id.tv_walk_distance);
        walkThroughView = findViewById(R.id.tv_walk_though);
        busTitleView = findViewById(R.id.tv_bus_title);
        busNameView = findViewById(R.id.tv_bus_name);
        busTimeView = findViewById(R.id.tv_bus_time);
        busDistanceView = findViewById(R.id.tv_bus_distance);
        moreBusButton = findViewById(R.id.tv_more_bus);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(v -> finish());
        slidingPanel = findViewById(R.id.lo_sliding_up_panel);
        busPathsNumView = findViewById(R.id.tv_bus_paths_num);
        busPathsList = findViewById(R.id.rv_bus_paths);
        // The tabs are added in walk, drive, bus order, so index 0, which afterViewCreated and
        // locate() select, is the walk tab.
        TabLayout.Tab walk = tabLayout.newTab();
        TabLayout.Tab drive = tabLayout.newTab();
        TabLayout.Tab bus = tabLayout.newTab();
        walk.setIcon(R.mipmap.ic_walk_unselected);
        drive.setIcon(R.mipmap.ic_drive_unselected);
        bus.setIcon(R.mipmap.ic_bus_unselected);
        // Tags are the route modes passed to requestRoute: 1 walk, 2 drive, 3 bus
        walk.setTag(1);
        drive.setTag(2);
        bus.setTag(3);
        tabLayout.addTab(walk);
        tabLayout.addTab(drive);
        tabLayout.addTab(bus);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The first tab added is already selected before this listener exists, so a later
                // select() on tab 0 arrives as a reselect. Because lastTab is still null then, the
                // check lets that first call request a route, while reselecting the current tab
                // does nothing.
                if (tab != lastTab) {
                    onTabSelected(tab);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching mode collapses the bus path list so the new result panel can be seen.
                if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                int mode = (int) tab.getTag();
                switch (mode) {
                    case 1:
                        tab.setIcon(R.mipmap.ic_walk_selected);
                        requestRoute(mode, 0);
                        break;
                    case 2:
                        tab.setIcon(R.mipmap.ic_drive_selected);
                        requestRoute(mode, 0);
                        break;
                    case 3:
                        tab.setIcon(R.mipmap.ic_bus_selected);
                        requestRoute(mode, 0);
                        break;
                }
                // Resets the previous tab to its unselected icon before this tab becomes lastTab.
                if (lastTab != null) {
                    switch ((int) lastTab.getTag()) {
                        case 1:
                            lastTab.setIcon(R.mipmap.ic_walk_unselected);
                            break;
                        case 2:
                            lastTab.setIcon(R.mipmap.ic_drive_unselected);
                            break;
                        case 3:
                            lastTab.setIcon(R.mipmap.ic_bus_unselected);
                            break;
                    }
                }
                lastTab = tab;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationPermission();
            }
        });
        // mapView.onCreate must run before getMap(); aMap is assigned only here, and initMap
        // configures it.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initMap();
        // Every search result is delivered to this activity's on*RouteSearched methods.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_navi_activity;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // Uses the provider's cached last location so a route can be searched without waiting for
        // locate(); a missing or failed fix leaves startPoint null until locate() sets it.
        AMapLocation startLocation = locationService.getLastLocation();
        if (startLocation != null && startLocation.getErrorCode() == 0) {
            startPoint = new LatLng(startLocation.getLatitude(), startLocation.getLongitude());
            startName = startLocation.getAddress().replaceFirst(startLocation.getProvince(), "")
                .replaceFirst(startLocation.getCity(), "");
        }
        endPoint = new LatLng(shopLat, shopLong);
        drawRoute();
        // Selecting tab 0 starts a walk search; the tab is already selected, so this arrives as a
        // reselect that the listener lets through because lastTab is still null.
        if (startPoint != null && endPoint != null) {
            tabLayout.getTabAt(0).select();
        }
    }

    @Override
    protected AppBar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }
}
