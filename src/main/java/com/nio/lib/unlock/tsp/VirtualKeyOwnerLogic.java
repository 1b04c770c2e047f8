package com.nio.lib.unlock.tsp;

import com.nio.lib.core.AppContext;
import com.nio.lib.core.http.CoreHttp;
import com.nio.lib.core.http.CoreHttpCallbackWithDataResponse;
import com.nio.lib.core.http.DataResponse;
import com.nio.lib.unlock.key.NioKeyLogic;
import com.nio.lib.unlock.tsp.data.AuthDetailData;

import java.util.List;

/**
 * The owner's side of the digital key: authorizing another person to use the car (PIN-confirmed, posted to
 * api/1/sec/poseidon/vehicle/{vid}/auth) and reading an authorization back.
 */
public class VirtualKeyOwnerLogic {
    private static final VirtualKeyOwnerLogic INSTANCE = new VirtualKeyOwnerLogic();

    public static VirtualKeyOwnerLogic get() {
        return INSTANCE;
    }

    /** Fetches the device key, then posts the authorization with the PIN encrypted by it. */
    public void createAuth(String vehicleId, String pinCode, String countryCode, String mobile, List<String> permissions,
                           Double longitude, Double latitude, Double radius, String geoFenceType, String safeboxPwd,
                           String grantType, VirtualKeyOwnerLogic$CreateAuthCallback callback) {
        NioKeyLogic.get().getKey(new VirtualKeyOwnerLogic$2(this, pinCode, callback, countryCode, mobile, permissions,
                longitude, latitude, radius, geoFenceType, safeboxPwd, grantType, vehicleId));
    }

    /** One authorization of [vehicleId]. */
    public void getAuthDetail(String vehicleId, String authId, CoreHttpCallbackWithDataResponse<DataResponse<AuthDetailData>> callback) {
        CoreHttp.getInstance().a(TspUtil.getTspHost(), "api/1/poseidon/vehicle/" + vehicleId + "/auth/" + authId,
                AppContext.getAppId(), AppContext.getAppSecret(), TspUtil.getHeaderMap(true), TspUtil.getQueryMoreMap(), null,
                new VirtualKeyOwnerLogic$8(this).getType(), callback, AppContext.getDefaultSslContext());
    }
}
