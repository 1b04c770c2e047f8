package com.nio.lib.unlock.tsp;

import com.nio.lib.core.http.CoreHttpCallbackWithDataResponse;
import com.nio.lib.core.http.DataResponse;
import com.nio.lib.unlock.tsp.data.AuthResultData;

/** The reply to the authorization post, handed to the owner's callback. */
class VirtualKeyOwnerLogic$2$1 extends CoreHttpCallbackWithDataResponse<DataResponse<AuthResultData>> {
    final VirtualKeyOwnerLogic$2 keyCallback;

    VirtualKeyOwnerLogic$2$1(VirtualKeyOwnerLogic$2 keyCallback) {
        this.keyCallback = keyCallback;
    }

    @Override
    public void onFail(int code, Throwable throwable) {
        if (keyCallback.callback != null) {
            keyCallback.callback.onFail(String.valueOf(code), "请求失败:" + throwable.getMessage());
        }
    }

    @Override
    public void onResponseSuccess(DataResponse<AuthResultData> response) {
        if (keyCallback.callback != null) {
            keyCallback.callback.onSuccess(response.getData());
        }
    }

    @Override
    public boolean onResponseFail(DataResponse<AuthResultData> response) {
        if (keyCallback.callback != null) {
            keyCallback.callback.onFail(response.getResultCode(), response.checkRequestIdAndShowDisplayMsg());
        }
        return true;
    }
}
