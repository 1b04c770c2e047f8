package com.nio.lib.unlock.pin.callback;

import com.nio.lib.unlock.pin.data.VerifyPinAccountData;

public interface VerifyAccountCallback {
    void onSuccess(VerifyPinAccountData data);

    void onFail();

    void onUserNotExisted();

    void onFrequentOperation();

    void onError();
}
