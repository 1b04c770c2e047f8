package cn.com.evsano.chargingpile.statistics

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** One analytics event: its name and parameters; [track] sends it through the analytics SDK. */
abstract class TrackAction(private val trackContext: Context?) {
    abstract fun getEventName(): String

    abstract fun getEventParams(): HashMap<String, String?>

    fun track() {
        val properties = JSONObject()
        getEventParams().forEach { (key, value) -> properties.put(key, value ?: JSONObject.NULL) }
        SensorsDataAPI.sharedInstance(trackContext).track(getEventName(), properties)
    }
}
