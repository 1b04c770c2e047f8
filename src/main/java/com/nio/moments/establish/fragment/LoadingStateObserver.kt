package com.nio.moments.establish.fragment

import android.view.View
import androidx.lifecycle.Observer
import cn.com.evsano.common.base.views.loadingview.LoadingView
import com.nio.moments.event.ProgressLoadingEvent

class LoadingStateObserver(private val fragment:EstIntroduceFragment):Observer<ProgressLoadingEvent>{
    override fun onChanged(event: ProgressLoadingEvent?) {
        when (event) {
            // Makes the view visible before switching it to loading.
            ProgressLoadingEvent.SHOW_LOADING -> {
                fragment.loadingView.visibility = View.VISIBLE
                LoadingView.setLoadingType(fragment.loadingView, LoadingView.STATUS_LOADING)
            }
            // Only switches to loaded; visibility is not changed here. A null event matches no
            // branch and does nothing.
            ProgressLoadingEvent.DISMISS_LOADING -> {
                LoadingView.setLoadingType(fragment.loadingView, LoadingView.STATUS_LOADED)

            }
            else -> {
            }
        }
    }

}
