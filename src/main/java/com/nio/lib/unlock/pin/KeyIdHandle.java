package com.nio.lib.unlock.pin;

/** Gets the key id, or the error that kept it. */
public interface KeyIdHandle {
    void processKeyId(String keyId, String errorStr);
}
