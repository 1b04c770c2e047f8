/*
 * Logs each parameter entry, then sends the event key and parameters to NioStats unless the
 * running app's package name equals the package string in the check. A null map skips the logging,
 * but the event is still sent with null.
 */
package com.nio.domobile.nioapp.myorders.feature.main

import com.nio.core.CoreSdk
import com.nio.core.log.Logger
import com.nio.statistics.NioStats

object StatisticsHelper {

    fun trackEvent(key: String, parma: Map<String, Any>?) {

        if (parma != null) {
            val iterator = parma.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val key = entry.key
                val value = entry.value
                Logger.log("zhangsan", "key= $key ,value = $value \n")

            }
        }

        val context = CoreSdk.getInstance().getContext()
        if ("com.nio.domobile.nioapp.myorders.demo" != context.packageName) {
            NioStats.onEvent(context, key, parma)

        }
    }
}
