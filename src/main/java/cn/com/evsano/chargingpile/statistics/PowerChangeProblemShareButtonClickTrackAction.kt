package cn.com.evsano.chargingpile.statistics

import android.content.Context

import java.util.HashMap

/**
 * Share-button click; the event is sent by name only, with an empty parameter map.
 */
class PowerChangeProblemShareButtonClickTrackAction(
    private val context: Context?,
    trackContext: Context?
) : TrackAction(trackContext) {
    override fun getEventName(): String {
        return "powerchangeproblemsharebuttonclick"
    }

    override fun getEventParams(): HashMap<String, String?> {
        return HashMap<String,String?>()
    }


}
