/*
 * Singleton bridge callback that discards any result the web page returns.
 */
package cn.com.evsano.chargingpile.ui.charging

import com.github.lzyzsd.jsbridge.CallBackFunction

object NewIntentCallback : CallBackFunction {
    override fun onCallBack(data: String?) {
        // 忽略 H5 的回调结果
    }
}
