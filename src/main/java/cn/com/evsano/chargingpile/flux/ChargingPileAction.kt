package cn.com.evsano.chargingpile.flux

/** An action for the charging page: what to do (type) and what it needs (data). */
class ChargingPileAction(val type: String) {
    var data: Any? = null

    companion object {
        const val OPEN_UNFINISHED_ORDER = "open_unfinished_order"
    }
}
