package com.nio.lib.unlock.key;

import android.content.Context;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.nio.lib.core.AppContext;
import com.nio.lib.core.http.CoreHttp;
import com.nio.lib.core.http.CoreHttpCallbackWithDataResponse;
import com.nio.lib.core.http.DataResponse;
import com.nio.lib.core.utils.DeviceUtils;
import com.nio.lib.unlock.UnlockConfig;
import com.nio.lib.unlock.pin.KeyIdHandle;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;

import javax.crypto.Cipher;

/**
 * The device's key from the car service (api/1/poseidon/key): its id goes with every PIN request, its public key
 * encrypts what the server alone may read.
 */
public class NioKeyLogic {
    public static NioKeyLogic get() {
        return SingletonClassInstance.instance;
    }

    /** Fetches the key; [callback] gets it, or why not. */
    public void getKey(NioKeyCallBack callback) {
        CoreHttp.getInstance().a(UnlockConfig.getTspHost(), "api/1/poseidon/key", AppContext.getAppId(), AppContext.getAppSecret(),
                Collections.singletonMap("Authorization", AppContext.f()), Collections.singletonMap("device_id", DeviceUtils.getDeviceId()),
                null, new TypeToken<DataResponse<NioKeyData>>() {
                }.getType(), new KeyReply(callback), AppContext.getDefaultSslContext());
    }

    /** The key id, or the error message when there is none. */
    public void getKeyId(Context context, KeyIdHandle handle) {
        getKey(new KeyIdReply(handle));
    }

    public String sha3256(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA3-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** RSA-encrypts [text] with the Base64 X.509 [publicKey]; the result is Base64. */
    public String rsaEncryptWithPublicKey(String text, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    static final class KeyReply extends CoreHttpCallbackWithDataResponse<DataResponse<NioKeyData>> {
        private final NioKeyCallBack callback;

        KeyReply(NioKeyCallBack callback) {
            this.callback = callback;
        }

        @Override
        public void onFail(int code, Throwable throwable) {
            callback.onFail(throwable);
        }

        @Override
        public void onResponseSuccess(DataResponse<NioKeyData> response) {
            callback.onSucc(response.getData());
        }

        @Override
        public boolean onResponseFail(DataResponse<NioKeyData> response) {
            callback.onResponseFail(response.getResultCode(), response.checkRequestIdAndShowDisplayMsg());
            return true;
        }
    }

    static final class KeyIdReply implements NioKeyCallBack {
        private final KeyIdHandle handle;

        KeyIdReply(KeyIdHandle handle) {
            this.handle = handle;
        }

        @Override
        public void onSucc(NioKeyData nioKeyData) {
            handle.processKeyId(nioKeyData.keyId, null);
        }

        @Override
        public void onFail(Throwable throwable) {
            handle.processKeyId(null, String.valueOf(throwable.getMessage()));
        }

        @Override
        public void onResponseFail(String code, String message) {
            handle.processKeyId(null, message != null ? message : code);
        }
    }
}
