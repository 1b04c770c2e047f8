/*
 * Reacts to the result of a collect request. On success it marks the detail data as collected,
 * refreshes the collect state and shows the hint if it has not been shown yet. Otherwise it toasts
 * the returned message or a fixed fallback.
 */
package cn.com.evsano.chargingmap.ui

import androidx.lifecycle.Observer
import cn.com.evsano.common.base.utils.ToastUtil

internal class ResourceCollectObserver<T>(private val listener: OptListener) : Observer<T?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T?) {
        // The safe cast yields null for any value that is not a Pair, and null falls into the
        // failure branch.
        handleResult(t as? Pair<Boolean, String?>?)
    }

    private fun handleResult(t: Pair<Boolean, String?>?) {
        if (t?.first == true) {
            listener.activity.resourceDetailData?.isCollected = true
            listener.activity.refreshCollectState()
            if (!listener.activity.isCollectHintShown()) {
                listener.activity.showCollectHint()
            }
        } else {
            ToastUtil.showMessage(listener.activity.applicationContext, t?.second ?: "添加收藏失败")
        }
    }

}
