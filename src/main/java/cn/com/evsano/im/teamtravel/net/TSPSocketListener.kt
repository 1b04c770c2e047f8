package cn.com.evsano.im.teamtravel.net

/** What a screen hears of the team socket; called on the main thread. */
abstract class TSPSocketListener {
    open fun onMessage(message: String) {}
    open fun onConnectSuccess() {}
    open fun onConnectFailed() {}
    open fun onClose() {}
    open fun beKicked() {}
}
