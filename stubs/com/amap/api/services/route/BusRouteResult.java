// Stand-in for AMap search SDK's BusRouteResult.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusRouteResult extends RouteResult {
    final List<BusPath> paths = new ArrayList<>();

    public List<BusPath> getPaths() { return paths; }
}
