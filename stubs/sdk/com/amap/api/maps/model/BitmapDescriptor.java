// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptor).
// A marker icon; markers are not drawn.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
