// Stand-in for AMap search SDK's BusStep: a walk (or none) then the bus lines serving the next ride (none on the last step).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusStep {
    RouteBusWalkItem walk;
    final List<RouteBusLineItem> busLines = new ArrayList<>();

    public RouteBusWalkItem getWalk() { return walk; }
    public List<RouteBusLineItem> getBusLines() { return busLines; }
}
