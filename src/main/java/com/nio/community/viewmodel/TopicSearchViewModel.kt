package com.nio.community.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.base.Rx2Helper
import com.nio.community.api.CommunityApi
import com.nio.community.common.model.NetworkState
import com.nio.community.common.model.TopicSearchItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The topic search: hot topics, the results for the typed text, and the chosen topic. */
class TopicSearchViewModel : ViewModel() {
    val hotTopics = MutableLiveData<List<TopicSearchItem>>()
    val listData = MutableLiveData<List<TopicSearchItem>>()
    val loadedState = MutableLiveData<NetworkState>()
    val selectedTopic = MutableLiveData<TopicSearchItem>()
    private val disposables = CompositeDisposable()
    private var searchDisposable: Disposable? = null

    fun loadHotTopics() {
        disposables.add(CommunityApi.get().getHotTopics().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ hotTopics.value = it }, ListErrorConsumer(hotTopics)))
    }

    fun search(key: String) {
        loadedState.value = NetworkState.LOADING
        searchDisposable?.let { disposables.remove(it) }
        val d = CommunityApi.get().searchTopics(key).compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({
                loadedState.value = NetworkState.LOADED
                listData.value = it
            }, LoadErrorConsumer(loadedState, listData))
        searchDisposable = d
        disposables.add(d)
    }

    /** The topic [name] (id [topicId], 0 for a new one) is chosen. */
    fun search(name: String, topicId: Long) {
        selectedTopic.value = TopicSearchItem(name, topicId)
    }

    override fun onCleared() = disposables.dispose()
}
