// Stands in for Tencent search's RoutePlanningObject (com.tencent.lbssearch): routes and their steps.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanningObject extends BaseObject {

    public static class Route {
        /** Meters. */
        public float distance;
        public List<LatLng> polyline = new ArrayList<>();
        public List<Step> steps = new ArrayList<>();
    }

    public static class Step {
        public String instruction;
        /** Meters. */
        public float distance;
        /** Indexes into the route's polyline where this step starts and ends. */
        public List<Integer> polyline_idx = new ArrayList<>();
    }
}
