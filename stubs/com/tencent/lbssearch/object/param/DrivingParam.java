// Stands in for Tencent search's DrivingParam (com.tencent.lbssearch): start, end, waypoints and policy of a driving route.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DrivingParam implements RoutePlanningParam {

    private LatLng from;
    private LatLng to;
    private final List<LatLng> wayPoints = new ArrayList<>();
    private DrivingPolicy policy;

    public DrivingParam from(LatLng from) {
        this.from = from;
        return this;
    }

    public DrivingParam to(LatLng to) {
        this.to = to;
        return this;
    }

    public DrivingParam addWayPoints(List<LatLng> points) {
        wayPoints.addAll(points);
        return this;
    }

    public DrivingParam policy(DrivingPolicy policy) {
        this.policy = policy;
        return this;
    }

    public LatLng getFrom() {
        return from;
    }

    public LatLng getTo() {
        return to;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
