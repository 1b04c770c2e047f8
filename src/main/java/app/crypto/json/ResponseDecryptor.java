package app.crypto.json;

import app.config.SdkConfig;
import app.crypto.CryptoUtil;
import app.crypto.aes.AesCrypto;
import app.crypto.key.KeyHolder;
import app.log.Logger2;
import app.log.store.ErrorLogStore;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class ResponseDecryptor {
    static {
        new TreeMap<>();
    }

    public static final String TAG = ResponseDecryptor.class.getSimpleName();

    public static Boolean logEnabled = SdkConfig.logEnabled;

    public static String process(String respBody) {
        try {
            JSONObject bodyJson = new JSONObject(respBody);
            String aesKey = bodyJson.optString("aesKey");
            String data = bodyJson.optString("data");

            String keyDecrypted = CryptoUtil.decryptAesKey(aesKey, KeyHolder.KEY);
            // The decrypted string splits into a 16-char AES key and an IV of the rest; 32 chars
            // give 16 and 16. Under 16 chars throws.
            String key = keyDecrypted.substring(0, 16);
            String iv = keyDecrypted.substring(16);

            String plainText = AesCrypto.decrypt(data, key, iv);
            return plainText;
        } catch (Throwable throwable) {
            String msg = throwable.toString();

            try {
                List<String> exs = ErrorLogStore.entries;
                exs.add(msg);
                ErrorLogStore.entries = exs;
            } catch (Throwable ignored) {
            }

            Logger2.error(TAG, "SDK解密异常：" + throwable.toString(), logEnabled);
            return null;
        }
    }
}
