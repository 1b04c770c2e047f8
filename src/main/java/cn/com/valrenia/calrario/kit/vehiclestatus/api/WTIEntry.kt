package cn.com.valrenia.calrario.kit.vehiclestatus.api

/** One warning of the car (WTI) with the text the app shows for it. */
class WTIEntry(val wtiInfo: WtiInfo?) {
    class WtiInfo(val appDisplay: String?)
}
