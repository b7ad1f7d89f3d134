package com.telravan.jzb.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One-shot city location through the AMap location client.
 */
public class LocationHelper {

    public interface LocationListener {
        /**
         * The located position with its address, or null when locating failed.
         */
        void onLocationChanged(AMapLocation location);
    }

    private LocationListener locationListener;

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Locates once; the client is released after its single answer.
     */
    public void startLocation(Context context) {
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.onDestroy();
            if (locationListener != null) {
                locationListener.onLocationChanged(location != null && location.getErrorCode() == 0 ? location : null);
            }
        });
        client.startLocation();
    }
}
