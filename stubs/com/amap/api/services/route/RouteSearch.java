// Stand-in for AMap search SDK's RouteSearch (a Gaode server in the real SDK): answers on the main looper with paths made
// from the two points: walks and drives along an east-west then a north-south road, bus rides between stops on the
// straight line; walking 1.2 m/s, driving 10 m/s, bus 6 m/s. A walk over 100 km answers 3003 (too far); a trip under
// 1 km has no bus path.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    private static final float WALK = 1.2f, DRIVE = 10f, BUS = 6f;
    private static final String[] ROADS = {"东西路", "南北路"};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    /**
     * The context is ignored here, while the SDK's route search needs it to run its queries.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        WalkRouteResult result = result(new WalkRouteResult(), query.fromAndTo);
        boolean tooFar = meters(result.startPos, result.targetPos) > 100000;
        WalkPath path = new WalkPath();
        List<List<LatLonPoint>> roads = roads(result.startPos, result.targetPos);
        for (int i = 0; i < roads.size(); i++) {
            if (meters(roads.get(i).get(0), roads.get(i).get(1)) == 0) continue;
            WalkStep step = new WalkStep();
            step.road = ROADS[i];
            step.polyline = roads.get(i);
            path.steps.add(step);
            path.distance += meters(step.polyline.get(0), step.polyline.get(1));
        }
        path.duration = (long) (path.distance / WALK);
        result.paths.add(path);
        handler.post(() -> listener.onWalkRouteSearched(tooFar ? null : result, tooFar ? 3003 : AMapException.CODE_AMAP_SUCCESS));
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        DriveRouteResult result = result(new DriveRouteResult(), query.fromAndTo);
        DrivePath path = new DrivePath();
        List<List<LatLonPoint>> roads = roads(result.startPos, result.targetPos);
        for (int i = 0; i < roads.size(); i++) {
            if (meters(roads.get(i).get(0), roads.get(i).get(1)) == 0) continue;
            DriveStep step = new DriveStep();
            step.road = ROADS[i];
            step.polyline = roads.get(i);
            path.steps.add(step);
            path.distance += meters(step.polyline.get(0), step.polyline.get(1));
        }
        path.duration = (long) (path.distance / DRIVE);
        result.paths.add(path);
        handler.post(() -> listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /** Three paths, the shortest walk first; the second changes bus half way. */
    public void calculateBusRouteAsyn(BusRouteQuery query) {
        BusRouteResult result = result(new BusRouteResult(), query.fromAndTo);
        LatLonPoint from = result.startPos, to = result.targetPos;
        for (int k = 0; k < 3 && meters(from, to) >= 1000; k++) {
            double edge = 0.1 + 0.05 * k;
            double[] stops = k == 1 ? new double[]{edge, 0.5, 1 - edge} : new double[]{edge, 1 - edge};
            BusPath path = new BusPath();
            LatLonPoint last = from;
            for (int i = 0; i + 1 < stops.length; i++) {
                BusStep step = new BusStep();
                LatLonPoint board = at(from, to, stops[i]), alight = at(from, to, stops[i + 1]);
                step.walk = walk(path, last, board);
                RouteBusLineItem line = new RouteBusLineItem();
                line.busLineName = (3 + 7 * k + i) + "路";
                line.polyline = Arrays.asList(board, alight);
                step.busLines.add(line);
                path.steps.add(step);
                path.busDistance += meters(board, alight);
                last = alight;
            }
            BusStep arrive = new BusStep();
            arrive.walk = walk(path, last, to);
            path.steps.add(arrive);
            path.duration += (long) (path.busDistance / BUS);
            path.distance += path.busDistance;
            result.paths.add(path);
        }
        handler.post(() -> listener.onBusRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /** A walk leg of a bus path (null when there is nothing to walk), added to the path's length and time. */
    private static RouteBusWalkItem walk(BusPath path, LatLonPoint a, LatLonPoint b) {
        float meters = meters(a, b);
        if (meters == 0) return null;
        RouteBusWalkItem walk = new RouteBusWalkItem();
        WalkStep step = new WalkStep();
        step.polyline = Arrays.asList(a, b);
        walk.steps.add(step);
        walk.distance = meters;
        walk.duration = (long) (meters / WALK);
        path.distance += meters;
        path.duration += walk.duration;
        return walk;
    }

    private static <R extends RouteResult> R result(R result, FromAndTo fromAndTo) {
        result.startPos = fromAndTo.from;
        result.targetPos = fromAndTo.to;
        return result;
    }

    private static List<List<LatLonPoint>> roads(LatLonPoint from, LatLonPoint to) {
        LatLonPoint corner = new LatLonPoint(from.getLatitude(), to.getLongitude());
        return Arrays.asList(Arrays.asList(from, corner), Arrays.asList(corner, to));
    }

    private static LatLonPoint at(LatLonPoint from, LatLonPoint to, double f) {
        return new LatLonPoint(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * f,
                from.getLongitude() + (to.getLongitude() - from.getLongitude()) * f);
    }

    private static float meters(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * The walk mode is dropped here and every walk is built the same way.
         */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) { this.fromAndTo = fromAndTo; }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * Mode, via points, avoid polygons and avoid road are all dropped here, while in the SDK
         * they choose the driving strategy and shape the returned route.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * Mode, city and night flag are dropped here, while the SDK's bus search uses the city and
         * the night flag from this query to find its lines.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) { this.fromAndTo = fromAndTo; }
    }
}
