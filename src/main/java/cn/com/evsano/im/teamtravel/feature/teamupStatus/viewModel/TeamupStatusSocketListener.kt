/*
 * Translates WebSocket connection events into string states on the model's mSocketConnectStatus
 * and tracks whether the trip group is online. Failure, close and kick mark the group offline, so
 * the next successful connect first resets requestCount to 5 and sets "reconnect_get_detail"
 * before "connect_success".
 */
package cn.com.evsano.im.teamtravel.feature.teamupStatus.viewModel

import cn.com.evsano.im.teamtravel.net.TSPSocketListener

import timber.log.Timber

internal class TeamupStatusSocketListener(private val model: TeamupStatusModel) : TSPSocketListener() {
    override fun onMessage(message: String) {

    }

    override fun onConnectSuccess() {
        Timber.d("connect_success", *emptyArray<Any>())
        // Only an explicit false triggers the refresh; with no group info yet the value is null
        // and the check is skipped.
        if (model.teamupGroupInfo?.value?.isOnline == false) {
            model.requestCount = 5
            model.mSocketConnectStatus.setValue("reconnect_get_detail")
        }
        model.mSocketConnectStatus.setValue("connect_success")
    }

    override fun onConnectFailed() {
        Timber.d("connect_failed", *emptyArray<Any>())
        model.teamupGroupInfo?.value?.isOnline = false
        model.mSocketConnectStatus.setValue("connect_failed")
    }

    override fun onClose() {
        model.teamupGroupInfo?.value?.isOnline = false
        Timber.d("connect_close", *emptyArray<Any>())
        model.mSocketConnectStatus.setValue("connect_close")
    }

    override fun beKicked() {
        model.teamupGroupInfo?.value?.isOnline = false
        model.mSocketConnectStatus.setValue("connect_kicked")
    }
}
