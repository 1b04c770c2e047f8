package com.nio.domobile.nioapp.myorders

import com.nio.core.http.RetrofitHelper
import com.nio.domobile.IDomobileApp

/**
 * DESC : 我的订单 sdk 实现
 *
 */
class OrderSdk : IDomobileApp {
    companion object {
        @JvmStatic
        val instance: OrderSdk = SingletonHolder.instance

        /**
         * 获取版本
         */
        @JvmStatic
        val version: String = "4.12.0"

        /** The tab set the server answers for: this SDK's version. */
        @JvmStatic
        fun getAppTabVersion(): String = version
    }

    private object SingletonHolder {
        val instance: OrderSdk = OrderSdk()
    }

    override fun initialize() {}

    /**
     * Created on first access; default lazy is synchronized, so concurrent callers share one
     * helper.
     */
    val retrofitHelper by lazy<RetrofitHelper> {
        return@lazy RetrofitHelper()
    }

}
