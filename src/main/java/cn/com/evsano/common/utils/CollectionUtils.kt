package cn.com.evsano.common.utils

object CollectionUtils {
    /** True for a null or empty collection. */
    @JvmStatic
    fun a(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    /** True for a collection with at least one element. */
    @JvmStatic
    fun b(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()
}
