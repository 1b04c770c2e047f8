package com.nio.moments.establish.fragment

import android.view.View
import androidx.lifecycle.Observer
import cn.com.evsano.common.base.views.loadingview.LoadingView
import com.nio.moments.event.ProgressLoadingEvent

class LoadingStateObserver(private val fragment:EstIntroduceFragment):Observer<ProgressLoadingEvent>{
    override fun onChanged(event: ProgressLoadingEvent?) {
        when (event) {
            // Makes the view visible before switching it to loading type 0.
            ProgressLoadingEvent.SHOW_LOADING -> {
                fragment.loadingView.visibility = View.VISIBLE
                LoadingView.setLoadingType(fragment.loadingView, 0)
            }
            // Only switches to type 1; visibility is not changed here. A null event matches no
            // branch and does nothing.
            ProgressLoadingEvent.DISMISS_LOADING -> {
                LoadingView.setLoadingType(fragment.loadingView, 1)

            }
            else -> {
            }
        }
    }

}
