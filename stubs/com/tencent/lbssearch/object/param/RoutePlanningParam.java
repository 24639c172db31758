// Stands in for Tencent search's RoutePlanningParam (com.tencent.lbssearch): a route request and its driving policies.
package com.tencent.lbssearch.object.param;

public interface RoutePlanningParam {

    enum DrivingPolicy {
        LEAST_TIME, LEAST_DISTANCE
    }
}
