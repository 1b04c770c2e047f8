package cn.com.evsano.pinguarder.security

import android.content.Context
import android.util.Base64
import cn.com.evsano.start.App
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/** Signs with the device's keys and hides PINs before they leave the device. */
object PinEncryption {
    /** SHA256withRSA signature (Base64) of [text] with the PKCS#8 private key [priKey64] (Base64). */
    @JvmStatic
    fun signWithPriKey(text: String, priKey64: String?): String {
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(priKey64, Base64.NO_WRAP)))
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(key)
        signature.update(text.toByteArray())
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    /** The PIN as the server takes it: its SHA-256 in hex. */
    @JvmStatic
    fun hashPin(pin: String): String =
        MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** The biometric key pair's private half, kept in the app's private preferences. */
object BiometricSafeStorage {
    @JvmStatic
    fun getBiometricPriKey(): String? =
        App.instance.getSharedPreferences("pin_safe_storage", Context.MODE_PRIVATE).getString("biometric_pri_key", null)
}
