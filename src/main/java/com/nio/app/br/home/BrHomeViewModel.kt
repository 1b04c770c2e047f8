package com.nio.app.br.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nio.app.br.api.BatteryServiceSearchRetrofit
import com.nio.app.br.api.BrServiceProvider
import com.nio.app.br.bean.BrOrderBean
import com.nio.app.br.bean.PickupStationItemBean
import com.nio.app.br.comm.event.BrLiveEvent
import com.nio.app.br.comm.event.LoadingPageEvent
import com.nio.app.br.comm.event.ProgressLoadingEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/** The rental home: the pick-up stations near the user, and creating the rental order. */
class BrHomeViewModel : ViewModel() {
    private val loadingPage = BrLiveEvent<LoadingPageEvent>()
    private val progressLoading = BrLiveEvent<ProgressLoadingEvent>()
    private val createOrder = BrLiveEvent<BrOrderBean>()
    private val error = BrLiveEvent<Throwable>()
    private val disposables = CompositeDisposable()
    val stations = MutableLiveData<List<PickupStationItemBean>>()

    fun loadingPageEvent() = loadingPage

    fun progressLoadingEvent() = progressLoading

    fun createOrderEvent() = createOrder

    fun errorEvent() = error

    /** Fills list with the stations found for the key near the point, showing the loading page meanwhile. */
    fun getPickupStations(searchKey: String?, list: MutableList<PickupStationItemBean>, latitude: Double?, longitude: Double?) {
        disposables.add(BatteryServiceSearchRetrofit.getPickupStations(null, null, null, null, null, searchKey, latitude, longitude)
            .doOnSubscribe { loadingPage.emit(LoadingPageEvent.LOADING) }
            .doOnError { loadingPage.emit(LoadingPageEvent.LOAD_FAILED) }
            .subscribe(Consumer {
                list.clear()
                list.addAll(it.stations.orEmpty())
                stations.value = list
                loadingPage.emit(LoadingPageEvent.LOAD_SUCCESS)
            }, BrHomeViewModelPickupErrorConsumer(this)))
    }

    fun createOrder(resourceId: String?, startTime: String?, endTime: String?) {
        disposables.add(BrServiceProvider.createOrder(resourceId, startTime, endTime)
            .doOnSubscribe { progressLoading.emit(ProgressLoadingEvent.SHOW) }
            .subscribe(BrHomeViewModelCreateOrderConsumer(this), BrHomeViewModelPickupErrorConsumer(this)))
    }

    override fun onCleared() = disposables.dispose()
}
