/*
 * Static helpers turning route data into display strings: durations and distances with unit
 * suffixes, a deduplicated road list for walk and drive paths, and the chain of bus lines. Both
 * formatThrough overloads collect road names and share one joiner.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Texts of the route panels: time, length, roads passed, bus line names. */
public final class RouteFormatter {
    private RouteFormatter() {
    }

    /** Seconds as "1小时5分钟", "12分钟" or "40秒". */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            // Hours, then the leftover minutes, dropping seconds: 3725 gives 1小时2分钟.
            return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分钟";
        }
        // Integer division: 125 gives 2分钟, losing 5 seconds; 0 gives 0秒.
        return seconds >= 60 ? seconds / 60 + "分钟" : seconds + "秒";
    }

    /** Metres as "850米" or, from 1 km on, "2.4公里". */
    public static String formatDistance(int meters) {
        // Locale.US fixes the decimal point: 999 gives 999米, 1000 gives 1.0公里 and 2360 gives
        // 2.4公里.
        return meters < 1000 ? meters + "米" : String.format(java.util.Locale.US, "%.1f公里", meters / 1000f);
    }

    public static String formatThrough(WalkPath path) {
        List<String> roads = new ArrayList<>();
        for (WalkStep step : path.getSteps()) roads.add(step.getRoad());
        return through(roads);
    }

    public static String formatThrough(DrivePath path) {
        List<String> roads = new ArrayList<>();
        for (DriveStep step : path.getSteps()) roads.add(step.getRoad());
        return through(roads);
    }

    private static String through(List<String> roads) {
        Set<String> names = new LinkedHashSet<>();
        // Skips null and empty names; the LinkedHashSet drops repeats but keeps first-seen order,
        // so A, B, A becomes A、B.
        for (String road : roads) if (road != null && !road.isEmpty()) names.add(road);
        // With no named road the result is empty, without the prefix.
        return names.isEmpty() ? "" : "途经 " + String.join("、", names);
    }

    /** The path's bus lines in riding order, a leg's alternatives joined by "/": "3路 > 11路/12路". */
    public static String formatBusName(BusPath path) {
        List<String> names = new ArrayList<>();
        for (BusStep step : path.getSteps()) {
            // Steps with no bus lines, such as walking only, add nothing to the chain.
            if (step.getBusLines() == null || step.getBusLines().isEmpty()) continue;
            List<String> choices = new ArrayList<>();
            for (RouteBusLineItem line : step.getBusLines()) choices.add(line.getBusLineName());
            names.add(String.join("/", choices));
        }
        // A path with no riding steps gives an empty string.
        return String.join(" > ", names);
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}
