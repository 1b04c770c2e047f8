package cn.com.valrenia.calrario.kit.vehiclelist.api

import com.google.gson.annotations.SerializedName

/** A software package for a car: its part number, what it brings, where its release note is, and the car's current software. */
class PkgVersion(
    @SerializedName("ppn") private val ppnValue: String? = null,
    @SerializedName("detail") private val detailValue: String? = null,
    @SerializedName("note_map") val noteMap: Map<String, String>? = null,
    @SerializedName("mqtt_version") val mqttVersion: String? = null,
    @SerializedName("current_ppn") val currentPPN: String? = null,
    @SerializedName("current_version") val currentVersion: String? = null,
    @SerializedName("mqtt_time") val mqttTime: Long? = null,
    @SerializedName("version_text") val versionText: String? = null
) {
    fun ppn() = ppnValue ?: ""

    fun detail() = detailValue ?: ""

    /** The release note's addresses by kind; [url] is the note page. */
    class Note(private val map: Map<String, String>) {
        val url: String? get() = map["url"]
    }
}
