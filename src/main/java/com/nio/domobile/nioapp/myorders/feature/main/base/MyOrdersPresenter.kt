/*
 * Loads the tab list and the filter data from DataRepositoryImpl and passes each result to the
 * view. Every request subscribes its own DisposableObserver and adds it to the shared
 * CompositeDisposable. onDetach disposes all of them, so replies that arrive later never reach the
 * view.
 */
package com.nio.domobile.nioapp.myorders.feature.main.base

import com.nio.domobile.base.BasePresenter
import com.nio.domobile.nioapp.myorders.OrderSdk
import com.nio.domobile.nioapp.myorders.data.bean.TabsBean
import com.nio.domobile.nioapp.myorders.data.remote.DataRepositoryImpl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

class MyOrdersPresenter(view: IMyOrdersContract.View) :
    BasePresenter<IMyOrdersContract.View>(view) {

    private val disposables = CompositeDisposable()
    private val dataRepository = DataRepositoryImpl()

    fun loadTabs(type: String, tabCode: String) {
        val observer = object : DisposableObserver<TabsBean>() {
            override fun onComplete() {}
            override fun onNext(t: TabsBean) {
                getView()?.onTabsLoaded(t)
            }

            override fun onError(e: Throwable) {
                getView()?.onTabsLoadFailed()
            }
        }
        // The query combines the caller's type and tabCode with the app tab version that OrderSdk
        // reports.
        val params = HashMap<String, String>()
        params["type"] = type
        params["appTabVersion"] = OrderSdk.getAppTabVersion()
        params["tabCode"] = tabCode

        dataRepository.getTabs(params).subscribe(observer)
        // If onDetach has already run, the disposed CompositeDisposable disposes this observer at
        // once.
        disposables.add(observer)
    }

    fun loadFilter() {
        val observer = object : DisposableObserver<Any>() {
            override fun onComplete() {}
            override fun onNext(t: Any) {
                getView()?.onFilterLoaded(t)
            }

            // Filter errors are dropped, and the view gets no callback for them.
            override fun onError(e: Throwable) {}
        }
        val params = HashMap<String, String>()
        dataRepository.getFilter(params).subscribe(observer)
        disposables.add(observer)
    }

    override fun onDetach() {
        super.onDetach()
        disposables.dispose()
    }
}
