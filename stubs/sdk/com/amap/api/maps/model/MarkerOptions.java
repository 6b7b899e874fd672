// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MarkerOptions).
// What a marker shows.
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng position;
    String title;
    String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /**
     * The icon is dropped here, unlike AMap, which keeps it for drawing the marker.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
