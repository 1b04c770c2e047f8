/*
 * Replaces the wrapped MutableListLiveData's contents with the constructor's collection, clearing
 * first, and returns true.
 */
package cn.com.valrenia.mer.lg.utils

private class ClearAndAddAll(
    private val list: MutableListLiveData<Any?>,
    private val collection: Collection<*>
) : (Collection<*>) -> Boolean {
    override fun invoke(item: Collection<*>): Boolean {
        list.clear()
        list.addAll(collection)
        return true
    }
}
