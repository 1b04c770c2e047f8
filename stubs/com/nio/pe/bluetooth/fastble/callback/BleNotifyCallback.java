package com.nio.pe.bluetooth.fastble.callback;

/** Stand-in for the in-house BLE library: what a device sends on its notify characteristic. */
public abstract class BleNotifyCallback {
    public abstract void onCharacteristicChanged(byte[] data);
}
