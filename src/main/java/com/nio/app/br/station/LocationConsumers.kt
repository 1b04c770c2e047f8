package com.nio.app.br.station

import androidx.lifecycle.ViewModelProviders
import cn.com.valrenia.app.kit.ILocation
import com.nio.app.br.comm.event.LoadingPageEvent
import io.reactivex.functions.Consumer

/** The first fix: the list loads at it. */
class LocationInfoConsumer(private val fragment: BrStationFragment) : Consumer<ILocation> {
    override fun accept(t: ILocation) {
        fragment.location = t
        fragment.refresh(true)
    }
}

/** No fix within the time (or the location service failed): the page fails, and its retry loads the list. */
class LocationErrorConsumer(private val fragment: BrStationFragment) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val activity = fragment.activity ?: return
        ViewModelProviders.of(activity).get(BrStationViewModel::class.java).loadingPageLiveData.value = LoadingPageEvent.ERROR
    }
}
