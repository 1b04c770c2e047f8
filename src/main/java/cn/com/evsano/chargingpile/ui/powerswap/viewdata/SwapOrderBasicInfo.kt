/*
 * Holds five optional string values, and is Serializable so it can be put into an Intent or Bundle
 * extra.
 */
package cn.com.evsano.chargingpile.ui.powerswap.viewdata

import java.io.Serializable

class SwapOrderBasicInfo : Serializable {
    var firstValue: String? = null

    var secondValue: String? = null

    var thirdValue: String? = null

    var fourthValue: String? = null

    var fifthValue: String? = null
}
