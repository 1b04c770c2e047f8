package com.nio.moments.discover.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.base.Rx2Helper
import com.nio.moments.api.MomentsApi
import com.nio.moments.entity.disc.DiscCommunity
import com.nio.moments.event.LoadingPageEvent
import io.reactivex.disposables.CompositeDisposable

/** My communities and the recommended ones. */
class DiscCommunityListViewModel : ViewModel() {
    val loadingPageEvent = MutableLiveData<LoadingPageEvent>()
    val errorEvent = MutableLiveData<Throwable>()
    val communities = MutableLiveData<List<DiscCommunity>>()
    private val disposables = CompositeDisposable()

    fun loadMyCommunities() {
        loadingPageEvent.value = LoadingPageEvent.LOADING
        disposables.add(MomentsApi.get().getMyCommunities().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ mine ->
                mine.setLoaded(true)
                show(mine.getCommunities().orEmpty())
            }, RecommendCommunitiesErrorConsumer(this, true)))
    }

    /** [showLoading]: the page shows the load (and its failure); else it loads quietly. */
    fun loadRecommendCommunities(showLoading: Boolean) {
        if (showLoading) loadingPageEvent.value = LoadingPageEvent.LOADING
        disposables.add(MomentsApi.get().getRecommendCommunities().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ show(it) }, RecommendCommunitiesErrorConsumer(this, showLoading)))
    }

    private fun show(list: List<DiscCommunity>) {
        communities.value = list
        loadingPageEvent.value = if (list.isEmpty()) LoadingPageEvent.EMPTY else LoadingPageEvent.SUCCESS
    }

    override fun onCleared() = disposables.dispose()
}
