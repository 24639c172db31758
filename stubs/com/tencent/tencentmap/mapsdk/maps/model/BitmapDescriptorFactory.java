// Stands in for Tencent map's BitmapDescriptorFactory (com.tencent.tencentmap.mapsdk).
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
