/*
 * Input vehicle data that extends NfcVehicleInfo with a file path for the bitmap, kept alongside
 * the inherited bitmap.
 */
package com.nio.lib.unlock.tsp.api;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

/**
 * 入参的车辆数据
 *
 */
@Keep
public class NfcVehicleInfoParam extends NfcVehicleInfo {
    private String bitmapPath;

    /**
     * Passes null for all five inherited values and leaves bitmapPath null, so every value reads
     * as null until set.
     */
    public NfcVehicleInfoParam() {
        super(null, null, null, null, null);
    }

    public NfcVehicleInfoParam(String vehicleId, String vehicleName, String driverName,
                               String vin, Bitmap bitmap, String bitmapPath) {
        super(vehicleId, vehicleName, driverName, vin, bitmap);
        this.bitmapPath = bitmapPath;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }
}
