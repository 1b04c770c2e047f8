/*
 * Reads a value out of an ampersand-separated key=value string, giving an empty string when
 * absent.
 */
package cn.com.valrenia.mer.utils

object QueryParamsUtils {
    fun getParamValue(param: String, origin: String): String {
        val params = origin.split("&")
        if (params.isEmpty()) return ""
        for (p in params) {
            val pair = p.split("=")
            // Only pieces with exactly one '=' count, so "a=b=c" is skipped, and the first
            // matching key wins.
            if (pair.size == 2 && pair[0] == param) {
                return pair[1]
            }
        }
        return ""
    }
}
