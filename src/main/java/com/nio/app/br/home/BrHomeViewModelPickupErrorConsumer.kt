/*
 * When the pickup-station request fails, hides the progress indicator and then forwards the
 * throwable, possibly null, through the view model's error event.
 */
package com.nio.app.br.home

import com.nio.app.br.comm.event.ProgressLoadingEvent
import io.reactivex.functions.Consumer

class BrHomeViewModelPickupErrorConsumer(
    private val viewModel: BrHomeViewModel
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        onPickupStationsError(t)
    }

    private fun onPickupStationsError(throwable: Throwable?) {
        viewModel.progressLoadingEvent().emit(ProgressLoadingEvent.HIDDEN)
        viewModel.errorEvent().emit(throwable)
    }
}
