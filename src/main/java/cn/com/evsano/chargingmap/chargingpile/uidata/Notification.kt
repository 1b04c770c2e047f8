/*
 * Mutable holder for one optional message, null until assigned.
 */
package cn.com.evsano.chargingmap.chargingpile.uidata

class Notification {
    var message: String? = null
}
