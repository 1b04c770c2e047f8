package cn.com.valrenia.mall

import android.app.Application
import android.content.Context
import com.facebook.react.ReactNativeHost

/** The application as the shop sees it: its context and the React Native host of its pages. */
open class MallApp : Application() {
    private val host by lazy { ReactNativeHost() }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun getReactNativeHost(): ReactNativeHost = host

    companion object {
        private lateinit var instance: MallApp

        @JvmStatic
        fun getInstance(): MallApp = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}

/** The shop's H5 pages: their base URL is the setting "evsano.mall.h5BaseUrl" (default: the API base URL). */
object MerH5Urls {
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("evsano.mall.h5BaseUrl")
        ?: cn.com.evsano.data.api.NIONetwork.baseUrl.trimEnd('/')
}
