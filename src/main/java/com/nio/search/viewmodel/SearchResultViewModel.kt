package com.nio.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.data.api.exceptions.ServiceException
import com.nio.search.api.SearchApi
import com.nio.search.data.net.NetworkState
import com.nio.search.model.SearchResultData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Runs a community search: the rows, whether it is loading, and how the request went. */
class SearchResultViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val networkState = MutableLiveData<NetworkState>()
    val results = MutableLiveData<List<SearchResultData>>()
    private var disposable: Disposable? = null

    fun search(keyword: String) {
        loading.value = true
        networkState.value = NetworkState.LOADING
        disposable?.dispose()
        disposable = SearchApi.get().search(keyword)
            .map { if (it.isSuccess) it.data.orEmpty() else throw ServiceException(0, it.resultCode, it.message, it) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                loading.postValue(false)
                results.postValue(it)
                networkState.postValue(NetworkState.LOADED)
            }, SearchResultViewModelGetText2<Any>(this))
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}
