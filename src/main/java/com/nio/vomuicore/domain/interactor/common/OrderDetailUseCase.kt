package com.nio.vomuicore.domain.interactor.common

import com.nio.vomordersdk.model.OrderDetailsInfo
import com.nio.vomuicore.data.repository.CommonRepositoryImp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Loads a car order's details; params: the user's account (may be empty) and the order number. */
class OrderDetailUseCase(private val repository: CommonRepositoryImp) {
    private var params: Array<String?> = emptyArray()

    fun setParams(params: Array<String?>) {
        this.params = params
    }

    fun buildObservable(): Observable<OrderDetailsInfo> =
            repository.getOrderDetails(params.getOrNull(1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
