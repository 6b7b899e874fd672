// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption).
// The fix is fixed, so options are ignored.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
