// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle).
// Look of the my-location dot (never applied by the app).
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
