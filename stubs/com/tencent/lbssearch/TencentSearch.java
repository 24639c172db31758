// Stands in for Tencent search's TencentSearch (com.tencent.lbssearch): no route server here; a driving route is the
// straight legs start -> waypoints -> end, with distances computed from the points given.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.RoutePlanningObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Arrays;

public class TencentSearch {

    public TencentSearch(Context context) {
    }

    public void getRoutePlan(RoutePlanningParam param, final HttpResponseListener<BaseObject> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!(param instanceof DrivingParam) || ((DrivingParam) param).getFrom() == null || ((DrivingParam) param).getTo() == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(400, "from/to missing", new IllegalArgumentException("from/to missing"));
                }
            });
            return;
        }
        DrivingParam driving = (DrivingParam) param;
        DrivingResultObject.Route route = new DrivingResultObject.Route();
        route.polyline.add(driving.getFrom());
        route.polyline.addAll(driving.getWayPoints());
        route.polyline.add(driving.getTo());
        for (int i = 0; i + 1 < route.polyline.size(); i++) {
            LatLng a = route.polyline.get(i);
            LatLng b = route.polyline.get(i + 1);
            RoutePlanningObject.Step step = new RoutePlanningObject.Step();
            step.distance = (float) TencentLocationUtils.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude);
            // The instruction is always a made-up "go straight N metres" line built from the
            // straight-leg distance. The real service returns road-by-road driving instructions.
            step.instruction = "直行" + Math.round(step.distance) + "米";
            step.polyline_idx = Arrays.asList(i, i + 1);
            route.steps.add(step);
            route.distance += step.distance;
        }
        final DrivingResultObject answer = new DrivingResultObject();
        answer.status = 0;
        answer.message = "query ok";
        answer.result.routes.add(route);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(0, answer);
            }
        });
    }
}
