/*
 * Turns LoadingPageEvent values into states of the home activity's loading_view, looking the view
 * up again on every event.
 */
package com.nio.app.br.home

import androidx.lifecycle.Observer
import cn.com.evsano.common.base.views.loadingview.LoadingView
import com.nio.app.br.R
import com.nio.app.br.comm.event.LoadingPageEvent

class BrHomeActivityLoadingObserver(
    private val homeActivity: BrHomeActivity
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // The cast requires the observed stream to carry only LoadingPageEvent or null; a value of
        // any other type throws ClassCastException here.
        handleLoadingPage(t as LoadingPageEvent?)
    }

    private fun handleLoadingPage(loadingPageEvent: LoadingPageEvent?) {
        // A null event, or any event other than the three handled below, does nothing, so the view
        // keeps its last state.
        loadingPageEvent?.run {
            when (this) {
                LoadingPageEvent.LOADING ->
                    LoadingView.showState(homeActivity.findViewById<LoadingView>(R.id.loading_view), 0)
                LoadingPageEvent.LOAD_FAILED ->
                    LoadingView.showState(homeActivity.findViewById<LoadingView>(R.id.loading_view), 1)
                LoadingPageEvent.LOAD_SUCCESS ->
                    LoadingView.showState(homeActivity.findViewById<LoadingView>(R.id.loading_view), 3)
                else -> {
                }
            }
        }
    }

}
