// Stand-in for the AMap 3D map SDK (com.amap.api.maps.UiSettings).
// Map controls; nothing is drawn, so the settings are ignored.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}
