package com.nio.vomorderuisdk.domain.interactor.order

import com.nio.core.http.exception.BaseException
import com.nio.vomordersdk.model.OrderRequestInfo
import com.nio.vomorderuisdk.data.repository.OrderRepositoryImp
import com.nio.vomorderuisdk.domain.bean.CityBean
import com.nio.vomorderuisdk.domain.interactor.RequestCallback2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

private fun <T> Observable<T>.onMain() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The cities that deliver to a city; params: the city id. */
class QueryDeliverCityListUseCase(private val repository: OrderRepositoryImp) {
    private var params: Array<String?> = emptyArray()

    fun setParams(params: Array<String?>) {
        this.params = params
    }

    fun buildObservable(): Observable<List<CityBean>> = repository.queryDeliverCityList(params.getOrNull(0)).onMain()
}

/** Saves the owner given by setRequestInfo; params: the order status. */
class UpdateOwnerUseCase(private val repository: OrderRepositoryImp) {
    private var params: Array<String?> = emptyArray()
    private var requestInfo: OrderRequestInfo? = null

    fun setParams(params: Array<String?>) {
        this.params = params
    }

    fun setRequestInfo(requestInfo: OrderRequestInfo?) {
        this.requestInfo = requestInfo
    }

    fun buildObservable(): Observable<Any> = repository.updateOwner(requestInfo, params.getOrNull(0)).onMain()
}

/** Signs an order's contract at once; params: the order number and the user's account. */
class FastSignUseCase(private val repository: OrderRepositoryImp) {
    private var params: Array<String?> = emptyArray()

    fun setParams(params: Array<String?>) {
        this.params = params
    }

    fun buildObservable(): Observable<Any> = repository.fastSign(params.getOrNull(0), params.getOrNull(1)).onMain()
}

/** The city at a position, told to a callback on the main thread. */
class ParseLaLngUseCase(private val repository: OrderRepositoryImp) {
    fun parse(longitude: Double, latitude: Double, callback: RequestCallback2) {
        repository.parseLaLng(longitude, latitude).onMain().subscribe({ callback.requestSuccess(it) }) {
            callback.requestFailed(it as? BaseException ?: BaseException("-1", it.message, it))
        }
    }
}
