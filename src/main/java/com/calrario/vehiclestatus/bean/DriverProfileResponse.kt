/*
 * Maps a driver profile response read from JSON by Gson. Only profile can be read from outside,
 * and its setter is private. account_id, model_id, scenario and type are visible only through
 * toString, equals and hashCode.
 */
package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

class DriverProfileResponse {
    @SerializedName("profile")
    var profile: List<DriverProfileItem>? = null
        private set

    @SerializedName("account_id")
    private var account_id: Long? = null

    @SerializedName("model_id")
    private var model_id: String? = null

    @SerializedName("scenario")
    private var scenario: String? = null

    @SerializedName("type")
    private var type: String? = null
    override fun toString(): String {
        return "DriverProfileResponse(account_id=$account_id, model_id=$model_id, scenario=$scenario, type=$type, profile=$profile)"
    }

    public override fun equals(obj: Any?): Boolean {
        if (obj === this) {
            return true
        }
        if (obj !is DriverProfileResponse) {
            return false
        }
        val that = obj
        return (account_id == that.account_id && model_id == that.model_id && scenario == that.scenario && type == that.type && profile == that.profile)
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null, so absent fields still hash. The
     * same five fields that equals compares are combined here with multiplier 31.
     */
    public override fun hashCode(): Int {
        var result = account_id.hashCode()
        result = 31 * result + model_id.hashCode()
        result = 31 * result + scenario.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + profile.hashCode()
        return result
    }
}
