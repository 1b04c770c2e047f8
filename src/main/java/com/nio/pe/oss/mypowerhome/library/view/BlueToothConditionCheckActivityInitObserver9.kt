/*
 * Singleton observer for BlueToothRequest values from a LiveData; onChanged takes no action on any
 * value, null included.
 */
package com.nio.pe.oss.mypowerhome.library.view

import androidx.lifecycle.Observer
import com.nio.pe.oss.mypowerhome.library.service.repository.BlueToothRepository.BlueToothRequest

internal object BlueToothConditionCheckActivityInitObserver9 : Observer<BlueToothRequest<Any>> {
    override fun onChanged(t: BlueToothRequest<Any>?) {

    }
}
