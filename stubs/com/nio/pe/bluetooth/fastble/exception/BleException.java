package com.nio.pe.bluetooth.fastble.exception;

/** Stand-in for the in-house BLE library's error: a code and what went wrong. */
public class BleException {
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
