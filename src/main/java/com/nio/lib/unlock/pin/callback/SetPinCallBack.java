package com.nio.lib.unlock.pin.callback;

public interface SetPinCallBack {
    void onSuccess();

    void onFail();

    void onResponseFail(String code, String message);
}
