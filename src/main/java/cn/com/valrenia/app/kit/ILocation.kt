package cn.com.valrenia.app.kit

/** A position fix of the phone (GCJ-02, as the maps take it). */
interface ILocation {
    fun getLatitude(): Double

    fun getLongitude(): Double
}
