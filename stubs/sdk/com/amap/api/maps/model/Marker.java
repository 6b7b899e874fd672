// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker).
// An added marker; showInfoWindow() asks the map's InfoWindowAdapter for its view, shows it over the map and keeps
// it (getInfoWindowView(), the stand-in's own).
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private View infoWindowView;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void showInfoWindow() {
        infoWindowView = map.showInfoWindow(this);
    }

    public View getInfoWindowView() {
        return infoWindowView;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
