package com.nio.app.br.order.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nio.app.br.api.BrServiceProvider
import com.nio.app.br.bean.request.BrSwapBody
import com.nio.app.br.bean.response.order.BrOrderDetail
import io.reactivex.Observable

/** One rental order: its detail as last fetched, and the calls on it. */
class BrOdlViewModel(val orderId: String?) : ViewModel() {
    val detail = MutableLiveData<BrOrderDetail>()

    fun fetchDetail(): Observable<BrOrderDetail> = BrServiceProvider.getOrderDetail(orderId!!).doOnNext { detail.value = it }

    fun cancel() = BrServiceProvider.cancelOrder(orderId!!)

    fun swap(type: BrSwapBody.SwapType, resourceId: String?) = BrServiceProvider.swap(orderId!!, type, resourceId)

    fun pay(amount: Double) = BrServiceProvider.pay(orderId!!, amount)

    fun preRelent() = BrServiceProvider.preRelent(orderId!!)
}
