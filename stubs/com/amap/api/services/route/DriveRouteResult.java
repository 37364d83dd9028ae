// Stand-in for AMap search SDK's DriveRouteResult.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult extends RouteResult {
    final List<DrivePath> paths = new ArrayList<>();

    public List<DrivePath> getPaths() { return paths; }
}
