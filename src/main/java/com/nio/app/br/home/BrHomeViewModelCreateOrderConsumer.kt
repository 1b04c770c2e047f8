/*
 * When an order result arrives, hides the progress indicator first, then passes the order on
 * through the view model's create-order event, even when it is null.
 */
package com.nio.app.br.home

import com.nio.app.br.bean.BrOrderBean
import com.nio.app.br.comm.event.ProgressLoadingEvent
import io.reactivex.functions.Consumer

class BrHomeViewModelCreateOrderConsumer(
    private val viewModel: BrHomeViewModel
) : Consumer<BrOrderBean> {
    override fun accept(t: BrOrderBean?) {
        onOrderCreated(t)
    }

    private fun onOrderCreated(brOrderBean: BrOrderBean?) {
        viewModel.progressLoadingEvent().emit(ProgressLoadingEvent.HIDDEN)
        viewModel.createOrderEvent().emit(brOrderBean)
    }
}
