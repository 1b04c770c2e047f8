/*
 * RxJava Action that refreshes the fragment's lifecycle observer each time it runs.
 */
package com.calrario.setup

import io.reactivex.functions.Action

internal class VehicleNFCFragmentOnResumeAction(
    private val impl: VehicleNFCFragment.LifecycleObserverImpl
) : Action {
    override fun run() {
        impl.refresh()
    }
}
