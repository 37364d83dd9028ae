/*
 * Checks the route screen under Robolectric. open() grants location permissions, routes to the
 * screen with a city, a shop position and a target name, and idles the main looper. tab() switches
 * between the walk, drive and bus tabs and idles it again. The tests then read the panels' texts
 * and visibility, the bus-path list and the map's markers for the given shop positions.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi;

import static com.lanrelin.app.jiangtan.app.AppTests.laidOut;
import static com.lanrelin.app.jiangtan.app.AppTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.lanrelin.app.jiangtan.shops.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** H8: the route from the stand-in fix (30.58, 114.30) to a shop, by walk, car and bus. */
@RunWith(RobolectricTestRunner.class)
public class NaviActivityTest {
    private NaviActivity navi;

    private void open(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ARouter.getInstance().build("/shop/navi").withString("cityName", "武汉").withDouble("shopLat", lat)
                .withDouble("shopLong", lng).withString("targetName", "江滩茶社").navigation();
        navi = started(NaviActivity.class);
        // Idling the main looper runs the work posted during start-up, so the walk result is on
        // screen when open returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) navi.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return navi.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void tab(int index) {
        ((TabLayout) navi.findViewById(R.id.lo_tab)).getTabAt(index).select();
        // The looper is idled again so the newly selected tab's result is handled before the test
        // reads its panel.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void walkDriveAndBusEachShowAPath() {
        open(30.60, 114.32);
        // Opening shows tab 0, the walk panel.
        assertTrue(shown(R.id.lo_walk_panel));
        assertEquals("57分钟", text(R.id.tv_walk_time));
        assertEquals("4.1公里", text(R.id.tv_walk_distance));
        assertEquals("途经 东西路、南北路", text(R.id.tv_walk_though));
        tab(1);
        // Only the selected mode's panel is visible, so each switch also hides the previous panel.
        assertTrue(shown(R.id.lo_drive_panel) && !shown(R.id.lo_walk_panel));
        assertEquals("6分钟", text(R.id.tv_drive_time));
        assertEquals("4.1公里", text(R.id.tv_drive_distance));
        tab(2);
        assertTrue(shown(R.id.lo_bus_panel) && !shown(R.id.lo_drive_panel));
        assertEquals("推荐路线", text(R.id.tv_bus_title));
        assertEquals("3路", text(R.id.tv_bus_name));
        assertEquals("14分钟", text(R.id.tv_bus_time));
        assertEquals("2.3公里", text(R.id.tv_bus_distance));
        assertEquals("共3条公交路线", text(R.id.tv_bus_paths_num));
    }

    @Test
    public void choosingAnotherBusPathRedrawsIt() {
        // The bus tab is left and then chosen again before the list is inspected.
        open(30.60, 114.32);
        tab(2);
        tab(0);
        tab(2);
        RecyclerView list = navi.findViewById(R.id.rv_bus_paths);
        // Returning to the bus tab must not add a second item decoration to the path list.
        assertEquals(1, list.getItemDecorationCount());
        laidOut(list);
        assertEquals(3, list.getChildCount());
        // Choosing the second of the three paths changes the title and the line names, and redraws
        // the route markers on the map.
        list.getChildAt(1).performClick();
        assertEquals("其他路线", text(R.id.tv_bus_title));
        assertEquals("10路 > 11路", text(R.id.tv_bus_name));
        StringBuilder stops = new StringBuilder();
        for (Marker m : ((MapView) navi.findViewById(R.id.mapview)).getMap().getMapScreenMarkers()) {
            stops.append(m.getSnippet()).append(';');
        }
        // Marker snippets in map order: the first marker has none, then comes the target name,
        // then one marker per bus line of the chosen path.
        assertEquals("null;江滩茶社;10路;11路;", stops.toString());
    }

    @Test
    public void tooFarToWalkSaysSo() {
        // The shop here lies one degree of latitude further north than in the other tests. The
        // walk panel stays hidden, and the message shows the no_result_walk string.
        open(31.60, 114.30);
        assertFalse(shown(R.id.lo_walk_panel));
        assertEquals(navi.getString(R.string.no_result_walk), text(R.id.tv_message));
    }

    @Test
    public void withoutAnEndPointNothingIsSearched() throws Exception {
        open(30.60, 114.32);
        // endPoint is private, so reflection clears it after the screen has opened normally,
        // leaving everything else set up.
        java.lang.reflect.Field end = NaviActivity.class.getDeclaredField("endPoint");
        end.setAccessible(true);
        end.set(navi, null);
        tab(1);
        // The missing end point is reported by a toast. The latest dialog is not left showing, and
        // the walk panel stays visible while the drive panel stays hidden.
        assertEquals("终点未设置", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(R.id.lo_walk_panel) && !shown(R.id.lo_drive_panel));
    }
}
