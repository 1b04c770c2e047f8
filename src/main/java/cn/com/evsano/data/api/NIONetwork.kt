package cn.com.evsano.data.api

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's HTTP client: Retrofit services on the server address, a setting (BASE_URL_PROPERTY, or baseUrl set
 * at start) that runs and tests point at the server stand-in on this machine.
 */
class NIONetwork private constructor(baseUrl: String) {
    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    private val services = HashMap<Class<*>, Any>()

    /** The one service of this class that this network holds. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> createIfAbsent(service: Class<T>): T = services.getOrPut(service) { create(service) as Any } as T

    companion object {
        const val BASE_URL_PROPERTY = "evsano.api.baseUrl"

        /** The server address; a new value takes effect for the next getInstance(). */
        @JvmStatic
        var baseUrl: String = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/")

        private var instance: NIONetwork? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): NIONetwork {
            val current = instance
            if (current != null && current.retrofit.baseUrl().toString() == baseUrl) return current
            return NIONetwork(baseUrl).also { instance = it }
        }
    }
}
