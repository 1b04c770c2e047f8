/*
 * Holds the LiveData that station screens observe and starts the two station queries. Each query's
 * start and outcome go to consumer objects that receive this view model and the same showProgress
 * and isFullLoadingPage flags. The flags choose between the progress dialog and the full-page
 * loader. A failed return-station query is posted to errorLiveData, which BrStationFragment turns
 * into an alert.
 */
package com.nio.app.br.station

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nio.app.br.api.BatteryServiceSearchRetrofit
import com.nio.app.br.bean.BrPickupValidate
import com.nio.app.br.bean.PickupStationsBean
import com.nio.app.br.comm.event.LoadingPageEvent
import com.nio.app.br.comm.event.ProgressLoadingEvent

import io.reactivex.functions.Consumer

class BrStationViewModel : ViewModel() {
    /**
     * The private setter keeps the LiveData reference fixed for outside code, while values are
     * still posted through it.
     */
    var loadingPageLiveData: MutableLiveData<LoadingPageEvent> = MutableLiveData()
        private set
    var progressLiveData: MutableLiveData<ProgressLoadingEvent> = MutableLiveData()
        private set
    private val validateLiveData: MutableLiveData<BrPickupValidate> = MutableLiveData()
    private val returnErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    val errorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    val stationsLiveData: MutableLiveData<PickupStationsBean> = MutableLiveData()
    val returnStationsLiveData: MutableLiveData<PickupStationsBean> = MutableLiveData()


    /**
     * doOnSubscribe runs before the request goes out, so the indicator chosen by the two flags
     * appears before any result or error.
     */
    fun getPickupStations(
        pickUpStartTime: String,
        pageSize: Int,
        pickUpEndTime: String?,
        stationId: String?,
        cityCode: String?,
        isFullLoadingPage: Boolean,
        showProgress: Boolean
    ) {
        BatteryServiceSearchRetrofit.getPickupStations(
            pickUpStartTime, pageSize, pickUpEndTime, stationId, cityCode
        ).doOnSubscribe(PickupStationsOnSubscribe(this,showProgress,isFullLoadingPage))
            .subscribe(PickupStationsOnSuccess(this,showProgress,isFullLoadingPage), PickupStationsOnError(this,showProgress,isFullLoadingPage))
    }

    fun getReturnStations(
        startTime: String?,
        endTime: String?,
        stationId: String?,
        cityCode: String?,
        isFullLoadingPage: Boolean,
        showProgress: Boolean
    ) {
        BatteryServiceSearchRetrofit.getReturnStations(startTime, endTime, stationId, cityCode)
            .doOnSubscribe(ReturnStationsOnSubscribe(this,showProgress,isFullLoadingPage))
            .subscribe(ReturnStationsOnSuccess(this,showProgress,isFullLoadingPage), object: Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    if (showProgress) {
                        progressLiveData.setValue(ProgressLoadingEvent.HIDDEN)
                    } else if (isFullLoadingPage) {
                        loadingPageLiveData.setValue(LoadingPageEvent.ERROR)
                    }
                    errorLiveData.setValue(throwable)
                }

            })
    }
}
