/*
 * Function object that removes a matching element from the wrapped MutableListLiveData and returns
 * remove's result.
 */
package cn.com.valrenia.mer.lg.utils

private class RemoveItem(private val list: MutableListLiveData<Any?>) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return list.remove(item)
    }
}
