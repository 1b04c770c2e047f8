/*
 * Stateless room-entry callback that only writes the returned message to the debug log. The code
 * argument is ignored.
 */
package cn.com.evsano.im.teamtravel.feature.teamupStatus.presenter

import cn.com.evsano.im.teamtravel.trtc.TRTCCallbackCallback

import timber.log.Timber

internal object TeamupEnterRoomCallback : TRTCCallbackCallback {
    override fun onCallback(code: Int, message: String?) {
        Timber.d("enterRoom-->$message")
    }
}
