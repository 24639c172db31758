// Stands in for Tencent location's TencentLocation (com.tencent.map.geolocation): one position fix.
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {

    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getSpeed();

    double getDirection();

    List<TencentPoi> getPoiList();
}
