package com.nio.pe.bluetooth.fastble;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nio.pe.bluetooth.fastble.callback.BleGattCallback;
import com.nio.pe.bluetooth.fastble.callback.BleNotifyCallback;
import com.nio.pe.bluetooth.fastble.callback.BleScanCallback;
import com.nio.pe.bluetooth.fastble.callback.BleWriteCallback;
import com.nio.pe.bluetooth.fastble.data.BleDevice;
import com.nio.pe.bluetooth.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the in-house BLE library (a FastBle fork): no radio runs here. The devices "nearby" are the
 * stand-in devices added to it (addNearbyDevice); a scan finds them, a connection and the notify subscription are
 * kept in memory, and a write goes to the device, whose answer comes back through the notify callback. Callbacks
 * come on the main thread, as the library gives them. A connection's BluetoothGatt is the platform's handle for a made-up address (null where the
 * platform gives none).
 */
public final class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private final List<BleDevice> nearby = new ArrayList<>();
    private final List<BleDevice> connected = new ArrayList<>();
    private final Map<BleDevice, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private final Map<BleDevice, BluetoothGatt> gatts = new HashMap<>();
    private Application application;

    private BleManager() {
    }

    private static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Also puts the stand-in home charger in range (ChargerStandIn.installDefault). */
    public void init(Application application) {
        this.application = application;
        cn.com.evsano.stub.ble.ChargerStandIn.installDefault();
    }

    /** Whether a device of this name is in range. */
    public synchronized boolean isNearby(String name) {
        for (BleDevice device : nearby) {
            if (device.a().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        return this;
    }

    /** The connect timeout (ms). */
    public BleManager a(int timeoutMillis) {
        return this;
    }

    /** A stand-in device now in range. */
    public synchronized void addNearbyDevice(BleDevice device) {
        nearby.add(device);
    }

    /** Forgets every device and connection. */
    public synchronized void reset() {
        nearby.clear();
        connected.clear();
        notifyCallbacks.clear();
        gatts.clear();
    }

    public synchronized List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>(connected);
    }

    public synchronized BluetoothGatt getBluetoothGatt(BleDevice device) {
        return gatts.get(device);
    }

    /** The platform's handle of the device's connection (its address made from its name); null where none can be had. */
    private synchronized BluetoothGatt gattOf(BleDevice device) {
        BluetoothGatt gatt = gatts.get(device);
        if (gatt == null && application != null) {
            try {
                int hash = device.a().hashCode();
                String address = String.format("02:00:%02X:%02X:%02X:%02X", (hash >> 24) & 0xff, (hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff);
                BluetoothDevice remote = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getRemoteDevice(address);
                gatt = remote.connectGatt(application, false, new BluetoothGattCallback() {
                });
                gatts.put(device, gatt);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return gatt;
    }

    public void scan(BleScanCallback callback) {
        List<BleDevice> seen;
        synchronized (this) {
            seen = new ArrayList<>(nearby);
        }
        post(() -> callback.onScanFinished(seen));
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        post(() -> {
            callback.onStartConnect();
            boolean inRange;
            synchronized (this) {
                inRange = nearby.contains(device);
                if (inRange && !connected.contains(device)) {
                    connected.add(device);
                }
            }
            if (inRange) {
                callback.onConnectSuccess(device, gattOf(device), 0);
            } else {
                callback.onConnectFail(device, new BleException(101, "device out of range"));
            }
        });
    }

    public synchronized void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        notifyCallbacks.put(device, callback);
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        post(() -> {
            BleNotifyCallback notify;
            synchronized (this) {
                if (!connected.contains(device)) {
                    callback.onWriteFailure(new BleException(102, "device not connected"));
                    return;
                }
                notify = notifyCallbacks.get(device);
            }
            callback.onWriteSuccess(1, 1, data);
            device.getPeer().onWrite(data, answer -> post(() -> {
                if (notify != null) {
                    notify.onCharacteristicChanged(answer);
                }
            }));
        });
    }
}
