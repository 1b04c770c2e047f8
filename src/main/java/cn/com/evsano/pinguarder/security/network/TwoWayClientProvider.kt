package cn.com.evsano.pinguarder.security.network

import cn.com.evsano.data.api.DefaultNIOClientParamConfig
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Base64
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/** Clients for the app's own servers: two-way TLS (the app's client certificate) with pinned server keys. */
object TwoWayClientProvider {

    /**
     * A server certificate is accepted only when the platform trusts its chain and the sha256 of its public key is
     * one of the config's pins; the client presents the config's certificate when it has one.
     */
    @JvmStatic
    fun createPinTwoWayClient(config: DefaultNIOClientParamConfig): OkHttpClient {
        val keyManagers = config.clientKeyStore?.let {
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(it, config.clientKeyPassword) }.keyManagers
        }
        val trust = PinnedTrustManager(config.pins)
        val ssl = SSLContext.getInstance("TLS").apply { init(keyManagers, arrayOf(trust), null) }
        return OkHttpClient.Builder().sslSocketFactory(ssl.socketFactory, trust).build()
    }

    private class PinnedTrustManager(private val pins: Set<String>) : X509TrustManager {
        private val platform = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
            platform.checkClientTrusted(chain, authType)

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            platform.checkServerTrusted(chain, authType)
            val pin = "sha256/" + Base64.getEncoder()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(chain[0].publicKey.encoded))
            if (pin !in pins) throw CertificateException("server key not pinned: $pin")
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers
    }
}
