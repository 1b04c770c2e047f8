/*
 * Searches conversations and friends for each query and publishes the outcome through the result,
 * empty and networkStat LiveData. Each call cancels the previous search, so only results for the
 * latest query arrive. An empty query resets the state at once on the calling thread, while a
 * non-empty one runs both searches on the io scheduler. Their outputs are zipped into one list
 * before delivery on the main thread.
 */
package cn.com.evsano.im.search.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher
import cn.com.evsano.im.search.model.NetworkState
import cn.com.evsano.im.search.model.SearchResultData
import cn.com.evsano.user.app.common.bean.RecentContactsBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SearchResultViewModel: ViewModel() {

    val result = MutableLiveData<List<SearchResultData>>()
    val empty = MutableLiveData<Boolean>()

    /**
     * Volatile, so a write made on one thread is visible to reads on other threads.
     */
    @Volatile
    var imFriendBean: RecentContactsBean.IMFriendListBean?=null
    val networkStat = MutableLiveData<NetworkState>()
    private  var searchSource: String? = ""
    private var searchDisposable: Disposable? = null

    /**
     * Forwards with an empty search source.
     */
    fun setText(query: String) {
        return setText(query, "")
    }

    fun setText(query: String, searchSource: String?) {
        this.searchSource = searchSource
        // Disposing first stops a slower earlier search from overwriting newer results.
        searchDisposable?.dispose()
        if(TextUtils.isEmpty(query)) {
            // setValue must run on the main thread, unlike the postValue used for LOADING below.
            networkStat.setValue(NetworkState.LOADED)
            empty.setValue(false)
            result.setValue(ArrayList())
            return
        }else{
            networkStat.postValue(NetworkState.LOADING)
            // Fetched on the calling thread. Only the two callables run on the io scheduler.
            val conversationList = ConversationListDataFetcher.getConversationList()
            val conversationObservable = Observable.fromCallable(ConversationSearchCallable(
                conversationList,
                query))
            val imFriendListObservable = Observable.fromCallable(FriendSearchCallable(this, query))

            // zip emits once both callables have returned, and an exception from either goes to
            // the error consumer instead.
            val combineResult = Observable.zip(conversationObservable,
                imFriendListObservable,
                SearchResultCombiner(searchSource, query)
            )

            searchDisposable = combineResult.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SearchResultSuccessConsumer(this),
                    SearchResultErrorConsumer(this)
                )

        }
    }
}
