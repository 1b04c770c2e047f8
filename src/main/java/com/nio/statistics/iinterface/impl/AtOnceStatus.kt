/*
 * Reports analytics events straight to Analytics. trackNioEvent copies the caller's parameters
 * into a new map and lets every interceptor from NioStatsConfig edit that copy in turn. It then
 * sends the result only while NioStatsConfig.isEnable is true. The shared state is all in
 * NioStatsConfig: the enable and debug flags and the interceptor list.
 */
package com.nio.statistics.iinterface.impl

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nio.analytics.Analytics
import com.nio.statistics.NioStatsConfig
import com.nio.statistics.iinterface.IHiddenChange
import com.nio.statistics.iinterface.INioStats
import com.nio.statistics.iinterface.IStatsIntercept
import timber.log.Timber

class AtOnceStatus() : INioStats {

    override fun trackNioEvent(mContext: Context?, key: String, param: MutableMap<String, Any>, immediately: Boolean) {
        // Any exception thrown while fetching interceptors, logging or calling Analytics is caught
        // here and only logged, so a failed report never reaches the caller.
        try {
            // 合并统计拦截器参数并触发上报。
            val mMap = mergeWithInterceptors(param, key)
            // The enable flag is read at call time. When it is false, the map is still built and
            // the interceptors still run, but the event is then dropped.
            mMap?.takeIf { NioStatsConfig.isEnable }?.let {
                if (NioStatsConfig.isDebug) {
                    // The logged map is the final one, after all interceptor edits, so it matches
                    // what is sent.
                    Timber.tag("NIO-EVENT").d("key: %s, map: %s", key, it)
                }
                // The immediately flag is passed through unchanged.
                Analytics.trackNioEvent(key, it, immediately)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("NioServiceStats onNioEvent() error --> $e")
        }
    }

    override fun onFragmentHiddenChange(fragment: Fragment?, p: String, map: MutableMap<String, Any>?, pageShow: Boolean): IHiddenChange {
        TODO("not implemented")
    }

    override fun onActivityHiddenChange(activity: FragmentActivity?, p: String, map: MutableMap<String, Any>?, pageShow: Boolean): IHiddenChange {
        TODO("not implemented")
    }

    override fun onNioToggle(mContext: Context?, key: String?, pageShow: Boolean) {
        TODO("not implemented")
    }

    override fun trackNioEventArgs(mContext: Context?, key: String, vararg param: String) {
        TODO("not implemented")
    }

    override fun sendEventMap(context: Context?, key: String, params: Map<String, Any>?) {
        TODO("not implemented")
    }

    override fun sendEventArgs(context: Context?, key: String, vararg param: String) {
        TODO("not implemented")
    }

    override fun sendEventSimple(context: Context?, key: String, params: Map<String, Any>?) {
        TODO("not implemented")
    }

    override fun postEventMap(context: Context?, key: String, params: Map<String, Any>?) {
        TODO("not implemented")
    }

    /*-----------------私有方法------------------*/
    // 合并参数并处理拦截。
    private fun mergeWithInterceptors(map: Map<String, Any>?, key: String): MutableMap<String, Any> {
        // A fresh map is filled so that interceptor edits never touch the caller's param map,
        // which is only read through putAll; a null map gives an empty start.
        val mutableMap = mutableMapOf<String, Any>()
        map?.let {
            mutableMap.putAll(it)
        }
        // Interceptors run in list order, and each one sees the edits of those before it.
        // runCatching drops an exception from one interceptor, so the rest still run, and edits it
        // made before throwing are kept.
        NioStatsConfig.getStatsIntercept().forEach { intercept ->
            runCatching {
                intercept.onStatsIntercept(mutableMap, key)
            }
        }
        return mutableMap
    }
}
