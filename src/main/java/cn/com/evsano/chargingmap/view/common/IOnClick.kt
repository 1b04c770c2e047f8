/*
 * Declares an empty interface with no members for types to implement.
 */
package cn.com.evsano.chargingmap.view.common

interface IOnClick {
}
