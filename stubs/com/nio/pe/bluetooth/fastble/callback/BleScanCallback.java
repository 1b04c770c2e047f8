package com.nio.pe.bluetooth.fastble.callback;

import com.nio.pe.bluetooth.fastble.data.BleDevice;

import java.util.List;

/** Stand-in for the in-house BLE library: a scan's result, the devices seen. */
public abstract class BleScanCallback {
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
