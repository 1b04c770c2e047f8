/*
 * Bridge handler that logs the data from the web page, then finishes the hosting activity without
 * answering the callback.
 */
package cn.com.evsano.chargingpile.ui.charging

import android.util.Log
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

class ClosePageHandler(private val activity: SGCV2GActivity) : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        Log.e("dddd", "close page:$data")
        activity.finish()
    }

}
