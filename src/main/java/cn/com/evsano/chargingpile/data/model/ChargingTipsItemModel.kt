package cn.com.evsano.chargingpile.data.model

/** One tip line as a resource card shows it. */
class ChargingTipsItemModel {
    var icon: String? = null
    var text: String? = null
    var linkText: String? = null
    var linkContent: String? = null
    var originText: String = ""
}
