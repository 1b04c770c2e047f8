package cn.com.evsano.data.api

import android.content.Context
import java.security.KeyStore

/**
 * What the pinned two-way TLS client of one server environment needs: the public-key pins (sha256/…) of the
 * servers' certificates and the app's client certificate. The app's pins and client certificate are not had here,
 * so none are set: the pinned client then accepts no TLS server at all.
 */
class DefaultNIOClientParamConfig private constructor(
    val context: Context,
    val environment: Int,
    val pins: Set<String>,
    val clientKeyStore: KeyStore?,
    val clientKeyPassword: CharArray?
) {
    companion object {
        @JvmStatic
        fun create(context: Context, environment: Int) =
            DefaultNIOClientParamConfig(context.applicationContext, environment, emptySet(), null, null)
    }
}
