/*
 * Runs once a key has been obtained: it builds the form for a vehicle authorization request and
 * posts it to the TSP host. The PIN is hashed and then RSA-encrypted with the received key, and
 * optional fields are added only when set. Failures reach the CreateAuthCallback with a code and
 * message: key fetch errors come through onFail and onResponseFail, and encryption errors through
 * onSucc. In each case nothing is posted.
 */
package com.nio.lib.unlock.tsp;

import com.nio.lib.core.AppContext;
import com.nio.lib.core.data.NioCertData;
import com.nio.lib.core.http.CoreHttp;
import com.nio.lib.core.utils.DeviceUtils;
import com.nio.lib.core.utils.StringUtils;
import com.nio.lib.unlock.key.NioKeyCallBack;
import com.nio.lib.unlock.key.NioKeyData;
import com.nio.lib.unlock.key.NioKeyLogic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

class VirtualKeyOwnerLogic$2 implements NioKeyCallBack {
    final VirtualKeyOwnerLogic logic;
    final VirtualKeyOwnerLogic$CreateAuthCallback callback;
    final String countryCode;
    final String geoFenceType;
    final String grantType;
    final Double latitude;
    final Double longitude;
    final String mobile;
    /**
     * Raw list. Its elements are joined as text, so any element type that prints sensibly works.
     */
    final List permissions;
    final String pinCode;
    final Double radius;
    final String safeboxPwd;
    final String vehicleId;

    VirtualKeyOwnerLogic$2(VirtualKeyOwnerLogic logic, String pinCode, VirtualKeyOwnerLogic$CreateAuthCallback callback, String countryCode, String mobile, List permissions, Double longitude, Double latitude, Double radius, String geoFenceType, String safeboxPwd, String grantType, String vehicleId) {
        this.logic = logic;
        this.pinCode = pinCode;
        this.callback = callback;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.permissions = permissions;
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        this.geoFenceType = geoFenceType;
        this.safeboxPwd = safeboxPwd;
        this.grantType = grantType;
        this.vehicleId = vehicleId;
    }

    /**
     * The throwable's message serves as both the code and, with a prefix, the display text. A null
     * callback silently drops the failure.
     */
    @Override // com.nio.lib.unlock.key.NioKeyCallBack
    public void onFail(Throwable throwable) {
        VirtualKeyOwnerLogic$CreateAuthCallback createAuthCallback = this.callback;
        if (createAuthCallback != null) {
            createAuthCallback.onFail(throwable.getMessage(), "请求失败:" + throwable.getMessage());
        }
    }

    @Override // com.nio.lib.unlock.key.NioKeyCallBack
    public void onResponseFail(String code, String message) {
        VirtualKeyOwnerLogic$CreateAuthCallback createAuthCallback = this.callback;
        if (createAuthCallback != null) {
            createAuthCallback.onFail(code, message);
        }
    }

    @Override // com.nio.lib.unlock.key.NioKeyCallBack
    public void onSucc(NioKeyData nioKeyData) {
        // Raw map that mixes String values with Double values for the coordinates and radius.
        Map hashMap = new HashMap();
        hashMap.put("device_id", DeviceUtils.getDeviceId());
        hashMap.put("key_id", nioKeyData.keyId);
        // The PIN is SHA3-256 hashed first, and the hash is then RSA-encrypted with the public key
        // from nioKeyData. Any exception stops here, reports key_id_wrong, and sends nothing.
        try {
            hashMap.put("pin_code", NioKeyLogic.get().rsaEncryptWithPublicKey(NioKeyLogic.get().sha3256(this.pinCode), nioKeyData.key));
        } catch (Exception e) {
            e.printStackTrace();
            VirtualKeyOwnerLogic$CreateAuthCallback createAuthCallback = this.callback;
            if (createAuthCallback != null) {
                createAuthCallback.onFail("key_id_wrong", "加密PIN失败");
            }
            return;
        }
        // Each optional field below is added only when non-null, so an unset value is absent from
        // the form rather than sent as null.
        if (this.countryCode != null) {
            hashMap.put("country_code", this.countryCode);
        }
        if (this.mobile != null) {
            hashMap.put("mobile", this.mobile);
        }
        // A list such as ["a", "b"] becomes "a,b". A null list falls back to base_permission, so
        // the field is always present.
        if (this.permissions != null) {
            hashMap.put("permissions", StringUtils.join(this.permissions, ","));
        } else {
            hashMap.put("permissions", "base_permission");
        }
        if (this.longitude != null) {
            hashMap.put("longitude", this.longitude);
        }
        if (this.latitude != null) {
            hashMap.put("latitude", this.latitude);
        }
        if (this.radius != null) {
            hashMap.put("radius", this.radius);
        }
        if (this.geoFenceType != null) {
            hashMap.put("geo_fence_type", this.geoFenceType);
        }
        if (this.safeboxPwd != null) {
            hashMap.put("safebox_pwd", this.safeboxPwd);
        }
        if (this.grantType != null) {
            hashMap.put("grant_type", this.grantType);
        }
        // Uses the TLS context of a stored certificate when one can be restored, and otherwise the
        // app's default SSL context.
        NioCertData restoreNioCertData = NioCertData.restoreNioCertData();
        SSLContext tlsSSLContext = restoreNioCertData != null ? restoreNioCertData.getTlsSSLContext() : AppContext.getDefaultSslContext();
        // The vehicle id is embedded in the path. The reply type comes from the
        // VirtualKeyOwnerLogic$2$2 token, and a VirtualKeyOwnerLogic$2$1 built on this object is
        // passed alongside it.
        CoreHttp.getInstance().post(TspUtil.getTspHost(), "api/1/sec/poseidon/vehicle/" + this.vehicleId + "/auth", AppContext.getAppId(), AppContext.getAppSecret(), TspUtil.getHeaderMap(true), TspUtil.getQueryMoreMap(), hashMap, new VirtualKeyOwnerLogic$2$2(this).getType(), new VirtualKeyOwnerLogic$2$1(this), tlsSSLContext);
    }
}
