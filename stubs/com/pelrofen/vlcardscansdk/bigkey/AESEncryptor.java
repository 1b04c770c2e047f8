package com.pelrofen.vlcardscansdk.bigkey;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in for a piece of the vendor ID-card OCR SDK (native, not served): encrypts the stored device id (AES, the key's MD5 as the key, Base64 text). */
public class AESEncryptor {
    private static SecretKeySpec key(String seed) throws Exception {
        return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(seed.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    public static String encrypt(String seed, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(seed));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String seed, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(seed));
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
