package cn.com.evsano.im.teamtravel.trtc

/** The result of a voice-room call. */
interface TRTCCallbackCallback {
    fun onCallback(code: Int, message: String?)
}
