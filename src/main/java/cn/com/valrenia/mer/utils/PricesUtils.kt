package cn.com.valrenia.mer.utils

object PricesUtils {
    /** A price with its currency sign ("¥299"); none for a missing price. */
    fun formatPrice(price: String?): String = if (price.isNullOrBlank()) "" else "¥$price"
}
