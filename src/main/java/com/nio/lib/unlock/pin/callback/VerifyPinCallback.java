package com.nio.lib.unlock.pin.callback;

public interface VerifyPinCallback {
    void onSuccess();

    void onFail();

    void onUserNotExisted();

    void onFrequentOperation();

    /** The PIN was wrong. */
    void onError();

    /** Too many wrong PINs. */
    void onFrequentError();

    void onResponseFail(String code, String message);
}
