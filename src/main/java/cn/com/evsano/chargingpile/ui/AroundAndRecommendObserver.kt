package cn.com.evsano.chargingpile.ui

import androidx.lifecycle.Observer

class AroundAndRecommendObserver(private val activity: LocationSelectionActivity) :
    Observer<Int> {
    override fun onChanged(integer: Int?) {
        // The emitted Int is ignored; the radius is set to 100.0 only while it is null.
        if (activity.viewModel.radius.value == null) {
            activity.viewModel.radius.setValue(100.0)
        }
        activity.refreshMarkers()
    }
}
