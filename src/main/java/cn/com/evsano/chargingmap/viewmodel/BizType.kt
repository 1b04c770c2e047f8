/*
 * Enumerates three business modes, each exposing a lowercase name string.
 */
package cn.com.evsano.chargingmap.viewmodel

enum class BizType(private val typeName:String) {
    AUTO("auto"),
    SEARCH("search"),
    MOVE("move");
    fun getTypeName(): String {
        return typeName
    }
}
