// Stands in for Tencent map's Marker (com.tencent.tencentmap.mapsdk): a marker kept by the stand-in map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {

    private volatile LatLng position;
    private volatile float rotation;
    private String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        position = options.position;
        rotation = options.rotation;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void showInfoWindow() {
        // Only raises the flag that TencentMap.clickMarker reads; nothing is drawn, unlike the
        // real map, which pops the window up.
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
