package com.nio.domobile.nioapp.myorders.feature.main.base

import com.nio.domobile.base.BasePresenter
import com.nio.domobile.nioapp.myorders.data.bean.BaseOrderResponse
import com.nio.domobile.nioapp.myorders.data.remote.DataRepositoryImpl
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/** Loads one order list page; each kind of list names its request in fetchOrders. */
abstract class OrderListPresenter<T>(view: IOrderListContract.View<T>) :
    BasePresenter<IOrderListContract.View<T>>(view) {

    private val repository = DataRepositoryImpl()
    private val disposables = CompositeDisposable()

    fun getRepository(): DataRepositoryImpl = repository

    abstract fun fetchOrders(map: Map<String, String>): Observable<BaseOrderResponse<T>>

    fun loadOrders(map: Map<String, String>) {
        disposables.add(fetchOrders(map).subscribe(
            { getView()?.onOrdersLoaded(it) },
            { getView()?.onOrdersLoadFailed() }))
    }

    override fun onDetach() {
        super.onDetach()
        disposables.dispose()
    }
}
