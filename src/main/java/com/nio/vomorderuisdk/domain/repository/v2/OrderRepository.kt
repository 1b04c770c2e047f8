package com.nio.vomorderuisdk.domain.repository.v2

import com.nio.core.http.entry.BaseEntry
import com.nio.vomorderuisdk.domain.bean.CashPayDetails
import com.nio.vomorderuisdk.domain.bean.CheckPreOrderBean
import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarHomeBean
import com.nio.vomorderuisdk.feature.cartab.v2.bean.MyCarInfoBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarDetailBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.ContractInfo
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowAllBean
import com.nio.vomorderuisdk.feature.order.details.view.pe.move.bean.MovePeDetailBean

import io.reactivex.Observable

import okhttp3.ResponseBody

/**
 * Every fetch returns an RxJava Observable wrapping a BaseEntry whose payload is nullable, so
 * callers must check the data before use.
 */
interface OrderRepository {
    /**
     * Only userId is non-null here; the paging offset is passed as a String, not a number.
     */
    fun fetchFellowAll(userId: String, token: String?, type: String?, offset: String?): Observable<BaseEntry<FellowAllBean?>>
    fun fetchLoveCarHome(userId: String?, token: String?, lang: String?, channel: String?, from: String?): Observable<BaseEntry<LoveCarHomeBean?>>
    fun fetchCheckPreOrder(userId: String?, token: String?, from: String?, id: String?): Observable<BaseEntry<CheckPreOrderBean?>>
    fun fetchMyCarInfo(userId: String?, vin: String?): Observable<BaseEntry<MyCarInfoBean?>>
    fun fetchCashPayDetails(id: String?): Observable<BaseEntry<CashPayDetails?>>
    fun fetchMovePeDetail(id: String?): Observable<BaseEntry<MovePeDetailBean?>>
    fun fetchCarDetail(id: String?): Observable<BaseEntry<CarDetailBean?>>
    /**
     * Unlike the other fetches, the Observable itself, the list and each item may all be null.
     */
    fun fetchContractInfos(id: String?): Observable<BaseEntry<List<ContractInfo?>?>?>?
    fun fetchResponseBody(url: String?): Observable<ResponseBody?>?
}
