package com.nio.lib.unlock.tsp.api;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

/** A car as the NFC key shows it: id, name, driver, VIN and picture. */
@Keep
public class NfcVehicleInfo {
    private String vehicleId;
    private String vehicleName;
    private String driverName;
    private String vin;
    private Bitmap bitmap;

    public NfcVehicleInfo(String vehicleId, String vehicleName, String driverName, String vin, Bitmap bitmap) {
        this.vehicleId = vehicleId;
        this.vehicleName = vehicleName;
        this.driverName = driverName;
        this.vin = vin;
        this.bitmap = bitmap;
    }
}
