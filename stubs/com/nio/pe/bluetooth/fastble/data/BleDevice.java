package com.nio.pe.bluetooth.fastble.data;

/** Stand-in for the in-house BLE library (a FastBle fork; BLE does not run here): a device seen nearby, by name. */
public class BleDevice {
    private final String name;
    private final Peer peer;

    /** What the device does with the bytes written to it; it answers through the notify callback it is given. */
    public interface Peer {
        void onWrite(byte[] data, Notifier notifier);
    }

    /** Hands the device's answer to the app's notify callback. */
    public interface Notifier {
        void notify(byte[] data);
    }

    public BleDevice(String name, Peer peer) {
        this.name = name;
        this.peer = peer;
    }

    /** The device's name. */
    public String a() {
        return name;
    }

    public Peer getPeer() {
        return peer;
    }
}
