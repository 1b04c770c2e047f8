package com.nio.lib.unlock.tsp;

import com.google.gson.reflect.TypeToken;
import com.nio.lib.core.AppContext;
import com.nio.lib.core.data.NioCertData;
import com.nio.lib.core.http.CoreHttp;
import com.nio.lib.core.http.CoreHttpCallbackWithDataResponse;
import com.nio.lib.core.http.DataResponse;
import com.nio.lib.core.utils.DeviceUtils;

import java.util.Collections;

/** The device certificate: fetches the trust chain (api/1/poseidon/trust_chain) and stores it as the cert data. */
public final class DeviceCertLogic {
    private static final DeviceCertLogic INSTANCE = new DeviceCertLogic();

    public static DeviceCertLogic get() {
        return INSTANCE;
    }

    public void getTrustChain(CoreHttpCallbackWithDataResponse<DataResponse<String>> callback) {
        CoreHttp.getInstance().a(TspUtil.getTspHost(), "api/1/poseidon/trust_chain", AppContext.getAppId(), AppContext.getAppSecret(),
                TspUtil.getHeaderMap(true), Collections.singletonMap("device_id", DeviceUtils.getDeviceId()), null,
                new TypeToken<DataResponse<String>>() {
                }.getType(), new Stored(callback), AppContext.getDefaultSslContext());
    }

    static final class Stored extends CoreHttpCallbackWithDataResponse<DataResponse<String>> {
        private final CoreHttpCallbackWithDataResponse<DataResponse<String>> callback;

        Stored(CoreHttpCallbackWithDataResponse<DataResponse<String>> callback) {
            this.callback = callback;
        }

        @Override
        public void onFail(int code, Throwable throwable) {
            callback.onFail(code, throwable);
        }

        @Override
        public void onResponseSuccess(DataResponse<String> response) {
            NioCertData.saveTrustChain(response.getData());
            callback.onResponseSuccess(response);
        }

        @Override
        public boolean onResponseFail(DataResponse<String> response) {
            return callback.onResponseFail(response);
        }
    }
}
