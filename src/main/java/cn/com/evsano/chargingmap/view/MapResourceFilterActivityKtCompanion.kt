/*
 * Declares a class with no members, so it holds no state and has no behavior.
 */
package cn.com.evsano.chargingmap.view

class MapResourceFilterActivityKtCompanion {


}
