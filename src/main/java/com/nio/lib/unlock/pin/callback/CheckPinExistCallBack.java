package com.nio.lib.unlock.pin.callback;

public interface CheckPinExistCallBack {
    void onSuccess(Boolean exists);

    void onFail();

    void onResponseFail(String code, String message);
}
