// Stand-in for AMap search SDK's WalkPath.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkPath extends Path {
    final List<WalkStep> steps = new ArrayList<>();

    public List<WalkStep> getSteps() { return steps; }
}
