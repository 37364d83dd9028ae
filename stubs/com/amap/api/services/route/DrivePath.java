// Stand-in for AMap search SDK's DrivePath.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DrivePath extends Path {
    final List<DriveStep> steps = new ArrayList<>();

    public List<DriveStep> getSteps() { return steps; }
}
