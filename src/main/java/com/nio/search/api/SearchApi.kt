package com.nio.search.api

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import com.nio.search.model.SearchResultData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The community search call. */
interface SearchApi {
    @GET("app/api/social/v2/search")
    fun search(@Query("keyword") keyword: String): Observable<BaseModel<List<SearchResultData>>>

    companion object {
        fun get(): SearchApi = NIONetwork.getInstance().create(SearchApi::class.java)
    }
}
