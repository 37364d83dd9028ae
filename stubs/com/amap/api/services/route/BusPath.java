// Stand-in for AMap search SDK's BusPath: walking legs and bus rides, with the metres ridden.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusPath extends Path {
    float busDistance;
    final List<BusStep> steps = new ArrayList<>();

    public float getBusDistance() { return busDistance; }
    public List<BusStep> getSteps() { return steps; }
}
