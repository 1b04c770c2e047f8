/*
 * Declares the data fetches used by the car tab and the order screens, so callers depend on this
 * interface rather than on one network implementation.
 */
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
 * The order fetches of the car tab and the order screens; every fetch returns an RxJava Observable
 * wrapping the server's BaseEntry.
 */
interface OrderRepository {
    /**
     * Every argument is nullable here, so implementations must cope with a missing order, status,
     * car type or city.
     */
    fun fetchFellowAll(orderNo: String?, orderStatus: String?, carType: String?, cityId: String?): Observable<BaseEntry<FellowAllBean>>
    fun fetchLoveCarHome(carType: String?, confNo: String?, orderNo: String?, status: String?, fetchOrderStatus: String?): Observable<BaseEntry<LoveCarHomeBean>>
    /**
     * The only fetch whose arguments are all non-null.
     */
    fun fetchCheckPreOrder(eventNo: String, orderNo: String, orderStatus: String, carType: String): Observable<BaseEntry<CheckPreOrderBean>>
    fun fetchMyCarInfo(confNo: String?, orderNo: String?): Observable<BaseEntry<MyCarInfoBean>>
    fun fetchCashPayDetails(paymentNo: String): Observable<BaseEntry<CashPayDetails>>
    fun fetchMovePeDetail(orderNo: String?): Observable<BaseEntry<MovePeDetailBean>>
    fun fetchCarDetail(orderNo: String?): Observable<BaseEntry<CarDetailBean>>
    /**
     * The payload is a list of contracts, which may be empty.
     */
    fun fetchContractInfos(orderNo: String?): Observable<BaseEntry<List<ContractInfo>>>
    /**
     * Unlike the other fetches, this returns the raw OkHttp ResponseBody with no BaseEntry
     * wrapper, so the caller reads and closes the body itself.
     */
    fun fetchResponseBody(contractNo: String?): Observable<ResponseBody>
}
