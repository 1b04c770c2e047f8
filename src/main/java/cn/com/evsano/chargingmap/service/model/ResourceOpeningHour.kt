package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A resource's opening hours, one detail per day of the week. */
class ResourceOpeningHour : Serializable {
    @SerializedName("details")
    var details: List<HoursDetail>? = null

    class HoursDetail : Serializable {
        @SerializedName("day_of_week")
        var dayOfWeek: String? = null

        /** Time ranges separated by full-width commas. */
        @SerializedName("time_period")
        var timePeriod: String? = null
    }
}
