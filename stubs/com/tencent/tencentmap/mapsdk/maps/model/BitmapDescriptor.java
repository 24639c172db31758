// Stands in for Tencent map's BitmapDescriptor (com.tencent.tencentmap.mapsdk): names the drawable of a marker or line.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
