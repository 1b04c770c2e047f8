package com.nio.pe.bluetooth.fastble.callback;

import com.nio.pe.bluetooth.fastble.exception.BleException;

/** Stand-in for the in-house BLE library: a write's outcome. */
public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
