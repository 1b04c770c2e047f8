package com.nio.lib.unlock.tsp;

import com.nio.lib.unlock.tsp.data.AuthResultData;

/** The outcome of an owner's authorization. */
public interface VirtualKeyOwnerLogic$CreateAuthCallback {
    void onSuccess(AuthResultData data);

    void onFail(String code, String message);
}
