package com.nio.pe.bluetooth.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.nio.pe.bluetooth.fastble.data.BleDevice;
import com.nio.pe.bluetooth.fastble.exception.BleException;

/** Stand-in for the in-house BLE library: a connection's progress. */
public abstract class BleGattCallback {
    public abstract void onStartConnect();

    public abstract void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status);

    public abstract void onConnectFail(BleDevice device, BleException exception);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
