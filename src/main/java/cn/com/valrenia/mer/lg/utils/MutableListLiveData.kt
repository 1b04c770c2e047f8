package cn.com.valrenia.mer.lg.utils

import androidx.lifecycle.MutableLiveData

/** A list whose every change is published to its observers. */
class MutableListLiveData<T> : MutableLiveData<List<T>>(emptyList()) {
    private val items get() = value.orEmpty()

    fun remove(item: T): Boolean = items.contains(item).also { if (it) value = items - item }

    fun clear() { value = emptyList() }

    fun addAll(collection: Collection<*>) {
        @Suppress("UNCHECKED_CAST")
        value = items + (collection as Collection<T>)
    }
}
