package com.nio.moments.discover.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.base.Rx2Helper
import com.nio.moments.api.MomentsApi
import com.nio.moments.discover.fragment.DiscMyListFragment
import com.nio.moments.entity.disc.DiscCommunity
import com.nio.moments.entity.disc.DiscTag
import com.nio.moments.event.LoadingPageEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The discover list: its categories, the chosen tag's communities, the screen to show and toasts. */
class DiscListViewModel : ViewModel() {
    private val fragmentLiveData = MutableLiveData<Fragment>()
    private val toastLiveData = MutableLiveData<String>()
    private val listData = MutableLiveData<List<DiscTag>>()
    private val loadingEvent = MutableLiveData<LoadingPageEvent>()
    private val communityData = MutableLiveData<List<DiscCommunity>>()
    /** The tag whose communities are shown. */
    private val stateData = MutableLiveData<DiscTag>()
    private val disposables = CompositeDisposable()
    private var communityDisposable: Disposable? = null

    fun getFragmentLiveData(): LiveData<Fragment> = fragmentLiveData
    fun getToastLiveData(): LiveData<String> = toastLiveData
    fun getListData(): LiveData<List<DiscTag>> = listData
    fun getLoadingEvent(): LiveData<LoadingPageEvent>? = loadingEvent
    fun getCommunityData(): LiveData<List<DiscCommunity>> = communityData
    fun getStateData(): LiveData<DiscTag> = stateData

    fun loadData() {
        loadingEvent.value = LoadingPageEvent.LOADING
        disposables.add(MomentsApi.get().getTags().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ tags ->
                listData.value = tags
                loadingEvent.value = if (tags.isEmpty()) LoadingPageEvent.EMPTY else LoadingPageEvent.SUCCESS
                tags.firstOrNull()?.let { selectTag(it) }
            }, { e ->
                loadingEvent.value = LoadingPageEvent.ERROR
                toastLiveData.value = e.message
            }))
    }

    /** Shows the communities of [tag] (a category or one of its children). */
    fun selectTag(tag: DiscTag) {
        stateData.value = tag
        communityDisposable?.let { disposables.remove(it) }
        disposables.add(MomentsApi.get().getCommunities(tag.getId()).compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ communityData.value = it }, { toastLiveData.value = it.message }).also { communityDisposable = it })
    }

    fun showMyCommunities(selectMode: Boolean) {
        fragmentLiveData.value = DiscMyListFragment.newInstance(selectMode)
    }

    override fun onCleared() = disposables.dispose()
}
