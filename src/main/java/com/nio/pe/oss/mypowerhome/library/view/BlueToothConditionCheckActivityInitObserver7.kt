/*
 * Singleton LiveData observer for Unit events; onChanged takes no action on each value it
 * receives.
 */
package com.nio.pe.oss.mypowerhome.library.view

import androidx.lifecycle.Observer
import kotlin.Unit

internal object BlueToothConditionCheckActivityInitObserver7 : Observer<Unit> {
    override fun onChanged(unit: Unit) {

    }
}
