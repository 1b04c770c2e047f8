/*
 * Each constant doubles the previous one: TITLE 1, SEPARATOR 2, ITEM 4, LOAD_MORE 8.
 */
package cn.com.evsano.im.search.model

class SearchClickType {
    companion object {
        const val TITLE = 1
        const val SEPARATOR = TITLE shl 1
        const val ITEM = SEPARATOR shl 1
        const val LOAD_MORE = ITEM shl 1
    }
}
