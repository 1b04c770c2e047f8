package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public final class CryptoUtil {
    private CryptoUtil() {
    }

    /** RSA-decrypts the Base64 AES key of a response with the SDK's PKCS#8 private key (Base64). */
    public static String decryptAesKey(String aesKey, String privateKey) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(aesKey, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
