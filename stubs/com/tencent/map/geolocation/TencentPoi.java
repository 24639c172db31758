// Stands in for Tencent location's TencentPoi (com.tencent.map.geolocation): a place near the fix.
package com.tencent.map.geolocation;

public interface TencentPoi {
    String getName();
}
