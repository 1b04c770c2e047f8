/*
 * Handles connection events for a device found by a scan run through
 * GetBlueToothConnectionCallback. Only a successful connection does real work. It starts
 * BlueToothRepository's one-second delayed connection setup and adds that LiveData as a source of
 * the parent callback's data. ConnectSuccessObserver observes it with this callback and the gatt.
 */
package com.nio.pe.oss.mypowerhome.library.service.repository

import android.bluetooth.BluetoothGatt
import android.util.Log

import com.nio.pe.bluetooth.fastble.callback.BleGattCallback
import com.nio.pe.bluetooth.fastble.data.BleDevice
import com.nio.pe.bluetooth.fastble.exception.BleException

class ScanFinishedGattCallback(val parentCallback: GetBlueToothConnectionCallback) :
    BleGattCallback() {

    override fun onStartConnect() {  // onStartConnect
    }

    override fun onConnectSuccess(
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) {  // onConnectSuccess
        Log.e("dddd", "onConnectSuccess:")
        val liveData = BlueToothRepository.initBlueToothConnection()
        parentCallback.data.addSource(liveData, ConnectSuccessObserver(this, gatt))
    }

    override fun onConnectFail(device: BleDevice?, exception: BleException?) { // onConnectFail
        Log.e("dddd", "onConnectFail:")
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) { // onDisConnected
        BlueToothRepository.connectionStateSource.value = true
        Log.e("dddd", "onDisConnected:")
    }

}
