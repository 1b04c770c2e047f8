package com.nio.app.br.station

import com.nio.app.br.bean.PickupStationsBean
import com.nio.app.br.comm.event.LoadingPageEvent
import com.nio.app.br.comm.event.ProgressLoadingEvent
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** A station search starts: the progress dialog or the full loading page, as asked. */
class PickupStationsOnSubscribe(
    private val viewModel: BrStationViewModel, private val showProgress: Boolean, private val isFullLoadingPage: Boolean
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        if (showProgress) {
            viewModel.progressLiveData.value = ProgressLoadingEvent.SHOW
        } else if (isFullLoadingPage) {
            viewModel.loadingPageLiveData.value = LoadingPageEvent.LOADING
        }
    }
}

/** Pick-up stations arrived: the indicators end and the page shows them. */
class PickupStationsOnSuccess(
    private val viewModel: BrStationViewModel, private val showProgress: Boolean, private val isFullLoadingPage: Boolean
) : Consumer<PickupStationsBean> {
    override fun accept(t: PickupStationsBean) {
        if (showProgress) viewModel.progressLiveData.value = ProgressLoadingEvent.HIDDEN
        viewModel.loadingPageLiveData.value = LoadingPageEvent.SUCCESS
        viewModel.stationsLiveData.value = t
    }
}

/** The pick-up search failed: the indicator that was shown ends, and the error goes to the page. */
class PickupStationsOnError(
    private val viewModel: BrStationViewModel, private val showProgress: Boolean, private val isFullLoadingPage: Boolean
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (showProgress) {
            viewModel.progressLiveData.value = ProgressLoadingEvent.HIDDEN
        } else if (isFullLoadingPage) {
            viewModel.loadingPageLiveData.value = LoadingPageEvent.ERROR
        }
        viewModel.errorLiveData.value = t
    }
}

class ReturnStationsOnSubscribe(
    private val viewModel: BrStationViewModel, private val showProgress: Boolean, private val isFullLoadingPage: Boolean
) : Consumer<Disposable> {
    override fun accept(t: Disposable) = PickupStationsOnSubscribe(viewModel, showProgress, isFullLoadingPage).accept(t)
}

/** Return stations arrived: the indicators end and the page shows them. */
class ReturnStationsOnSuccess(
    private val viewModel: BrStationViewModel, private val showProgress: Boolean, private val isFullLoadingPage: Boolean
) : Consumer<PickupStationsBean> {
    override fun accept(t: PickupStationsBean) {
        if (showProgress) viewModel.progressLiveData.value = ProgressLoadingEvent.HIDDEN
        viewModel.loadingPageLiveData.value = LoadingPageEvent.SUCCESS
        viewModel.returnStationsLiveData.value = t
    }
}
