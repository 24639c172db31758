// Stands in for Tencent search's DrivingResultObject (com.tencent.lbssearch): the answer of a driving route search.
package com.tencent.lbssearch.object.result;

import java.util.ArrayList;
import java.util.List;

public class DrivingResultObject extends RoutePlanningObject {

    public Result result = new Result();

    public static class Result {
        public List<Route> routes = new ArrayList<>();
    }

    public static class Route extends RoutePlanningObject.Route {
    }
}
