// Stand-in for the AMap 3D map SDK (com.amap.api.maps.Projection).
// Without a rendered map, every screen point maps to the camera target.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {

    private final LatLng target;

    Projection(LatLng target) {
        this.target = target;
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(target.latitude, target.longitude);
    }
}
