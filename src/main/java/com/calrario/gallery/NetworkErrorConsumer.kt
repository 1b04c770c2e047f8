/*
 * Rx consumer for NServiceException that ignores the error's details. It shows the check-network
 * string as a toast on the listener's activity.
 */
package com.calrario.gallery

import com.calrario.R
import com.calrario.common.showToast
import io.reactivex.functions.Consumer
import retrofit.nio.rx2.NServiceException

/**
 * 获取下载地址失败时提示检查网络
 * */
internal class NetworkErrorConsumer(private val parent: DownloadUrlsListener) : Consumer<NServiceException> {

    override fun accept(t: NServiceException) = showNetworkError(t)

    private fun showNetworkError(error: NServiceException) {
        parent.activity.showToast(parent.activity.getString(R.string.check_network))
    }
}
