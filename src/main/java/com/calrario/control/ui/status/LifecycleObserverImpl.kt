package com.calrario.control.ui.status

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders

/** Each time the status pager shows, the car's state is read again. */
internal class LifecycleObserverImpl(private val fragment: VehicleStatusViewPagerFragment) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        ViewModelProviders.of(fragment.requireActivity())[VehicleStatusViewModel::class.java]
            .refresh(fragment.arguments?.getString("vehicleId") ?: "")
    }
}
