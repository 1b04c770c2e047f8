/*
 * On any error, first sets the load state to LOADED and then sets an empty list. An observer such
 * as NetworkStateObserver then moves the loading view to loaded. Both values go through setValue,
 * so this must run on the main thread.
 */
package com.nio.community.viewmodel

import androidx.lifecycle.MutableLiveData
import com.nio.community.common.model.NetworkState
import com.nio.community.common.model.TopicSearchItem
import io.reactivex.functions.Consumer

internal class LoadErrorConsumer(private val loadedState: MutableLiveData<NetworkState>,
                                 private val listData: MutableLiveData<List<TopicSearchItem>>) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        onError(t)
    }

    private fun onError(t: Throwable?) {
        loadedState.value = NetworkState.LOADED
        listData.value = mutableListOf()
    }
}
