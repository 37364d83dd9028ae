// Stand-in for AMap search SDK's RideRouteResult (no ride search is made).
package com.amap.api.services.route;

public class RideRouteResult extends RouteResult {
}
