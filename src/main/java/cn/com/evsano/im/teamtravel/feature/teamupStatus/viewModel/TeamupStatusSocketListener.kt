package cn.com.evsano.im.teamtravel.feature.teamupStatus.viewModel

import cn.com.evsano.im.teamtravel.net.TSPSocketListener

import timber.log.Timber

/**
 * Turns socket events into status strings on model.mSocketConnectStatus.
 */
internal class TeamupStatusSocketListener(private val model: TeamupStatusModel) : TSPSocketListener() {
    override fun onMessage(message: String) {

    }

    override fun onConnectSuccess() {
        Timber.a("connect_success", *emptyArray<Any>())
        // Coming back online from an offline state sets requestCount to 5 and asks for a detail
        // reload before success is reported.
        if (!model.teamupGroupInfo?.a()?.isOnline!!) {
            model.requestCount = 5
            model.mSocketConnectStatus.a("reconnect_get_detail")
        }
        model.mSocketConnectStatus.a("connect_success")
    }

    override fun onConnectFailed() {
        Timber.a("connect_failed", *emptyArray<Any>())
        // Failure, close and kick all mark the group offline, so the next successful connect
        // reloads details.
        model.teamupGroupInfo?.a()?.isOnline = false
        model.mSocketConnectStatus.a("connect_failed")
    }

    override fun onClose() {
        model.teamupGroupInfo?.a()?.isOnline = false
        Timber.a("connect_close", *emptyArray<Any>())
        model.mSocketConnectStatus.a("connect_close")
    }

    override fun beKicked() {
        model.teamupGroupInfo?.a()?.isOnline = false
        model.mSocketConnectStatus.a("connect_kicked")
    }
}
