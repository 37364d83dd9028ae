/*
 * Builds the map tab fragment from route "/map/fragment/map" and hosts it in a bare
 * AppCompatActivity. Before each test, location permissions are granted and system properties set
 * the device position; afterwards, the properties are cleared and the default time zone restored.
 * mapTab waits for six attraction markers and a my-location fix, and openList opens the list panel
 * and waits for rows. Tests cover weather, list rows and distances, the info window's text and
 * width, audio from the window, detail, QR scan and shop routes, the switch to eight shop markers
 * and back, and the day or night weather icon by local hour.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.data;
import static com.lanrelin.app.jiangtan.app.AppTests.row;
import static com.lanrelin.app.jiangtan.app.AppTests.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.map.MapTestBase;
import com.lanrelin.app.jiangtan.map.R;
import com.lanrelin.app.jiangtan.map.audio.AudioPlayer;
import com.lanrelin.app.jiangtan.map.ui.map.model.AttractionItem;
import com.lanrelin.app.jiangtan.map.ui.map.model.ShopItem;
import com.lanrelin.app.jiangtan.map.ui.qrcode.AttractionQRCodeScanActivity;
import com.lanrelin.app.jiangtan.map.ui.viewdetails.AttractionDetailsActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class ViewShopMapFragmentTest extends MapTestBase {
    /**
     * Captured when the test object is built, before any weather test changes the default zone, so
     * restore can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ViewShopMapFragment tab;
    private AMap map;

    /** The device stands on 观江平台 (scene 201) with location granted. */
    @Before
    public void atFirstScene() {
        System.setProperty("jiangtan.lat", "30.5812");
        System.setProperty("jiangtan.lng", "114.3005");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void restore() {
        System.clearProperty("jiangtan.lat");
        System.clearProperty("jiangtan.lng");
        TimeZone.setDefault(zone);
    }

    /** Tab 2 as MainActivity shows it: the fragment of its route, attraction markers on the map. */
    private void mapTab() {
        tab = (ViewShopMapFragment) (Fragment) ARouter.getInstance().build("/map/fragment/map").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its map view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        map = tab.mapView.getMap();
        // Every test that reads markers, location or the list depends on this wait for the six
        // attraction markers and a location fix.
        await(() -> map.getMapScreenMarkers().size() == 6 && map.getMyLocation() != null);
    }

    private RefreshListView openList() {
        // The list toggle fills the recycler only after a click, so openList waits for an adapter
        // with at least one row.
        tab.getView().findViewById(R.id.tv_shop_view_list).performClick();
        RefreshListView list = tab.getView().findViewById(R.id.rv_view_or_shop);
        await(() -> list.getRecyclerView().getAdapter() != null && data(list).size() > 0);
        return list;
    }

    private String text(int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /** The info window, laid out as the map lays it out, shows that text whole on one line. */
    private void showsWhole(int id, String text) {
        // Measure and layout are run by hand at a fixed 720 by 1280, giving the info window's
        // views real widths to compare with the text's measured width.
        View screen = tab.getView().getRootView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        TextView view = tab.mapView.findViewById(id);
        assertEquals(text, view.getText().toString());
        assertTrue(view.getWidth() >= view.getPaint().measureText(text));
    }

    @Test
    public void mapTabShowsAttractionsWeatherAndTheirInfoWindow() {
        mapTab();
        // The temperature text has two spaces before the unit; waiting on it means the weather
        // reply has been applied.
        await(() -> text(R.id.tv_temp).equals("22  ℃"));
        assertEquals("晴", text(R.id.tv_weather));
        assertEquals("景点", text(R.id.cb_view_shop));
        RefreshListView list = openList();
        assertEquals(6, data(list).size());
        SlidingUpPanelLayout panel = tab.getView().findViewById(R.id.panel);
        // Each poll calls computeScroll so the panel's slide moves on between checks until it
        // settles in EXPANDED.
        await(() -> {
            panel.computeScroll();
            return panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
        });
        // Row 1 is the second attraction; selecting it must open its info window and move the
        // camera to its latitude, 30.5786.
        row(list.getRecyclerView(), 1).performClick();
        Marker selected = map.getInfoWindowMarker();
        AttractionItem item = (AttractionItem) selected.getObject();
        assertEquals("百年码头", item.getName());
        assertEquals(30.5786, map.getCameraPosition().target.latitude, 1e-9);
        showsWhole(R.id.tv_name, "百年码头");
        assertEquals("保存完好的老码头遗址。", ((TextView) tab.mapView.findViewById(R.id.tv_description)).getText().toString());

        // Media info of 60 s is registered for the data source the speak button is expected to
        // play, so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.getPhotoUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        tab.mapView.findViewById(R.id.layout_speak).performClick();
        await(() -> AudioPlayer.getInstance(tab.getContext()).isPlaying());
        tab.mapView.findViewById(R.id.btn_details).performClick();
        // The details intent carries the attraction's id, "202", and its name as string extras.
        Intent details = startedIntent(AttractionDetailsActivity.class);
        assertEquals("202", details.getStringExtra("id"));
        assertEquals("百年码头", details.getStringExtra("name"));
        // startedIntent itself checks that the QR scan activity was started.
        tab.getView().findViewById(R.id.ib_qrcode_scan).performClick();
        startedIntent(AttractionQRCodeScanActivity.class);
    }

    @Test
    public void layerSwitchShowsShopsAndTheShopWindowOpensItsDetails() {
        // Maps "/shop/detail" to a plain AppCompatActivity so the shop window's nav button can
        // route somewhere; its "shopId" extra is checked below.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/shop/detail", RouteMeta.build(RouteType.ACTIVITY,
                AppCompatActivity.class, "/shop/detail", "shop", null, -1, Integer.MIN_VALUE)));
        mapTab();
        // Checked means the attraction layer with six markers; a click unchecks it, changes the
        // label and shows eight markers, each holding a ShopItem.
        CheckedTextView layer = tab.getView().findViewById(R.id.cb_view_shop);
        assertTrue(layer.isChecked());
        layer.performClick();
        await(() -> !layer.isChecked());
        assertEquals("商铺", layer.getText().toString());
        assertEquals(8, map.getMapScreenMarkers().size());
        for (Marker m : map.getMapScreenMarkers()) assertTrue(m.getObject() instanceof ShopItem);
        RefreshListView list = openList();
        assertTrue(data(list).get(0) instanceof ShopItem);
        row(list.getRecyclerView(), 0).performClick();
        assertEquals("江畔小厨", ((ShopItem) map.getInfoWindowMarker().getObject()).getName());
        showsWhole(R.id.tv_name, "江畔小厨");
        showsWhole(R.id.tv_description, "餐饮-人均68元");
        tab.mapView.findViewById(R.id.btn_nav).performClick();
        assertEquals("101", startedIntent(AppCompatActivity.class).getStringExtra("shopId"));
        // A second click restores the attraction layer and its six markers, checked here through
        // the first marker.
        layer.performClick();
        await(layer::isChecked);
        assertEquals(6, map.getMapScreenMarkers().size());
        assertFalse(map.getMapScreenMarkers().get(0).getObject() instanceof ShopItem);
    }

    @Test
    public void distanceTextIsUnder50mOrInKilometres() {
        mapTab();
        RefreshListView list = openList();
        // Distances of the six rows from the device position, in list order. The first row is the
        // scene the device stands on, so it shows "<50m"; the others are kilometres with one
        // decimal, for example about 500 m gives "0.5km" and 1000 m "1.0km".
        String[] expected = {"<50m", "0.5km", "0.4km", "1.0km", "0.9km", "0.5km"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) row(list.getRecyclerView(), i).findViewById(R.id.tv_distance)).getText().toString());
        }
    }

    private int weatherIconAt(int hour) {
        // Hours to add to UTC so that the local hour equals hour, folded into -12 to 11. With UTC
        // hour 20 and hour 2: 2 - 20 + 12 = -6, floorMod gives 18, minus 12 is +6, and 20 + 6
        // wraps to 2.
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 12, 24) - 12;
        // SimpleTimeZone takes its offset in milliseconds, hence hours times 3600000. It is set
        // before mapTab so the fragment sees that local hour.
        TimeZone.setDefault(new SimpleTimeZone(offset * 3600000, "test"));
        mapTab();
        await(() -> text(R.id.tv_temp).equals("22  ℃"));
        ImageView icon = tab.getView().findViewById(R.id.iv_weather);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void weatherCodeShowsTheDayIconByDay() {
        // Local noon must give the day icon weather_100.
        assertEquals(R.drawable.weather_100, weatherIconAt(12));
    }

    @Test
    public void weatherCodeShowsTheNightIconAtNight() {
        // Local 2 o'clock must give the night variant weather_100n.
        assertEquals(R.drawable.weather_100n, weatherIconAt(2));
    }
}
