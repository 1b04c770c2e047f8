/*
 * Runs POI suggestion searches and fans each result out into separate LiveData holders for
 * loading, error, empty, suggestion items and search items, which the screen reads through the
 * getters. getPoiSuggest remembers the last keywords and returns the repository result unchanged.
 * The state holders are updated as a side effect of the map function, so they change only while
 * that returned LiveData is observed.
 */
package cn.com.evsano.chargingmap.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.repository.ChargingMapRepository
import cn.com.evsano.chargingpile.data.model.PoiSearchItemData
import cn.com.evsano.chargingpile.data.model.PoiSuggestData

class PoiSearchResultViewModel(application: Application) : AndroidViewModel(application) {

    val repository by lazy { ChargingMapRepository() }
    private val assetManager = application.assets

    private var keywords = ""

    /**
     * true : 正在加载
     * false: 停止加载
     */
    private var loading: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * true : 加载失败
     * false: 加载成功
     */
    private var error: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * 是否加载到空数据
     */
    private var empty: MutableLiveData<Boolean?> = MutableLiveData()

    private var suggestItems =
        MutableLiveData<List<PoiSearchItemData?>>()

    private var searchItems =
        MutableLiveData<List<PoiSearchItemData?>>()

    private var visible =
        MutableLiveData<Boolean>()

    fun getPoiSuggest(
        query: String?,
        keywords: String,
        type: String?,
        needAlias: Boolean,
        filter: Boolean
    ): LiveData<Result<PoiSuggestData>> {
        // The keywords are stored before the request, so getKeywords reports the latest keywords
        // even while their results are still pending.
        this.keywords = keywords
        return Transformations.map(repository.getPoiSuggest(query, keywords, type, needAlias, filter)) { result ->
                when (result.status) {
                    Result.Status.ERROR -> {
                        // Error sets only the error flag; loading is not reset here, so it keeps
                        // its last value.
                        error.setValue(true)
                    }
                    // Empty ends loading without touching the item lists.
                    Result.Status.EMPTY -> {
                        empty.setValue(true)
                        loading.setValue(false)
                    }
                    Result.Status.LOADING -> {
                        loading.setValue(true)
                    }
                    // Success clears empty and loading but not error, so an earlier error flag
                    // stays true.
                    Result.Status.SUCCESS -> {
                        empty.setValue(false)
                        loading.setValue(false)
                        // Each list is published only when it is non-null; a null list leaves the
                        // previous items in place.
                        result.data?.data?.preSuggestItems?.let {
                            suggestItems.setValue(it)
                        }
                        result.data?.data?.searchItems?.let {
                            searchItems.setValue(it)
                        }
                    }
                }
                result
            }
    }

    fun getKeywords(): String {
        return keywords
    }

    fun getLoading(): MutableLiveData<Boolean?> {
        return loading
    }

    fun getError(): MutableLiveData<Boolean?> {
        return error
    }

    fun getEmpty(): MutableLiveData<Boolean?> {
        return empty
    }

    fun getSuggestItems(): MutableLiveData<List<PoiSearchItemData?>> {
        return suggestItems
    }

    fun getSearchItems(): MutableLiveData<List<PoiSearchItemData?>> {
        return searchItems
    }

    fun getVisible(): MutableLiveData<Boolean> {
        return visible
    }

}
