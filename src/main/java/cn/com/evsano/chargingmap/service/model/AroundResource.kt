/*
 * Keeps one shared empty TipInfo array that getEmpty returns, so callers reuse it instead of
 * allocating.
 */
package cn.com.evsano.chargingmap.service.model

class AroundResource {
    class TipInfo {
        companion object {
            fun getEmpty(): Array<TipInfo>{
                return EMPTY
            }
            private val EMPTY = arrayOf<TipInfo>()
        }
    }
}
