/*
 * On any error, sets an empty list on the list LiveData; since it uses setValue, it must run on
 * the main thread.
 */
package com.nio.community.viewmodel

import androidx.lifecycle.MutableLiveData
import com.nio.community.common.model.TopicSearchItem
import io.reactivex.functions.Consumer

internal class ListErrorConsumer(private val listData: MutableLiveData<List<TopicSearchItem>>) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        onError(t)
    }

    private fun onError(t: Throwable?) {
        listData.value = mutableListOf()
    }
}
