package cn.com.evsano.chargingpile.ui

import androidx.lifecycle.Observer

class AroundAndRecommendObserver(private val activity: LocationSelectionActivity) :
    Observer<Int> {
    override fun onChanged(integer: Int?) {
        // The emitted Int is ignored; 100.0 is passed to b only while radius is null.
        if (activity.viewModel.radius.value == null) {
            activity.viewModel.radius.b(100.0)
        }
        activity.refreshMarkers()
    }
}
