/*
 * Relays phone calls to the audio record manager: a ringing call sends message 6, and other call
 * states send nothing. The base PhoneStateListener method is always called afterwards.
 */
package cn.com.evsano.im.teamtravel.trtc;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class PhoneCallStateListener extends PhoneStateListener {

    final TeamupAudioRecordManager manager;

    PhoneCallStateListener(TeamupAudioRecordManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                manager.sendEmptyMessage(6);
                break;
            default:
                break;
        }
        super.onCallStateChanged(state, phoneNumber);
    }
}
