/*
 * Builds a biometric payload from the device id, sequence, challenge and biometric digest, plus
 * the public key when one is present. sign() signs that payload with the private key from
 * BiometricSafeStorage. toString returns the same payload unsigned.
 */
package cn.com.evsano.pinguarder.security.network

import cn.com.evsano.pinguarder.security.BiometricSafeStorage
import cn.com.evsano.pinguarder.security.PinEncryption

data class BiometricSignature(
    private val deviceId: String,
    private val sequence: Int,
    private val challenge: String,
    private val bioMd5: String,
    private val pubKey64: String? = null
) {
    fun sign(): String {
        // The public key segment is left out when pubKey64 is null or empty; this branch must stay
        // identical to toString.
        val contentToSign = if (pubKey64.isNullOrEmpty()) {
            "{$deviceId}__{$sequence}__{$challenge}__{$bioMd5}"
        } else {
            "{$deviceId}__{$sequence}__{$challenge}__{$bioMd5}__{$pubKey64}"
        }
        return PinEncryption.signWithPriKey(
            contentToSign,
            BiometricSafeStorage.getBiometricPriKey()
        )
    }

    override fun toString(): String {
        return if (pubKey64.isNullOrEmpty()) {
            "{$deviceId}__{$sequence}__{$challenge}__{$bioMd5}"
        } else {
            "{$deviceId}__{$sequence}__{$challenge}__{$bioMd5}__{$pubKey64}"
        }
    }
}
