// Stand-in for the AMap search SDK (com.amap.api.services.core.PoiItem).
// A type only; POI search answers nothing.
package com.amap.api.services.core;

public class PoiItem {
}
