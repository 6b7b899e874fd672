// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient).
// A device with a fixed position in Hangzhou (30.2741, 120.1551, where the replacement server's stations are);
// startLocation() posts a fix to the listener on the main looper, then another every 2 s (the SDK's default
// interval) until stopped.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final double LATITUDE = 30.2741;
    public static final double LONGITUDE = 120.1551;

    private static final long INTERVAL = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                AMapLocation location = new AMapLocation("gps");
                location.setLatitude(LATITUDE);
                location.setLongitude(LONGITUDE);
                listener.onLocationChanged(location);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        handler.removeCallbacks(deliver);
        listener = null;
    }
}
