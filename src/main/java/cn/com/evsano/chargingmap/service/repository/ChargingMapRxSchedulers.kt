package cn.com.evsano.chargingmap.service.repository

import android.util.Base64
import cn.com.evsano.base.model.BaseModel
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** Opens replies whose data the server sent AES-encrypted (Base64 text, key of 16/24/32 characters). */
class ChargingMapRxSchedulers private constructor() {

    private fun <T> decrypt(model: BaseModel<String>, key: String): BaseModel<T?> {
        val opened = BaseModel<T?>()
        opened.resultCode = model.resultCode
        opened.message = model.message
        model.data?.let {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
            @Suppress("UNCHECKED_CAST")
            opened.data = String(cipher.doFinal(Base64.decode(it, Base64.DEFAULT)), Charsets.UTF_8) as T
        }
        return opened
    }

    companion object {
        @JvmStatic
        val instance = ChargingMapRxSchedulers()

        @JvmStatic
        fun <T> decrypt(schedulers: ChargingMapRxSchedulers, model: BaseModel<String>, key: String): BaseModel<T?> =
            schedulers.decrypt(model, key)
    }
}
