/*
 * Carries an error message for the UI with an optional error code.
 */
package cn.com.evsano.chargingmap

data class UIError(val message: String, val errorCode: String? = null)
