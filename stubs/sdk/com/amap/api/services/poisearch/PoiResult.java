// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiResult).
// A type only; POI search answers nothing.
package com.amap.api.services.poisearch;

public class PoiResult {
}
