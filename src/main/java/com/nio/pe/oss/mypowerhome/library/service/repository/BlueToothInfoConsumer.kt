/*
 * RxJava error callback that clears a Bluetooth-info LiveData by setting it to null and ignores
 * the throwable.
 */
package com.nio.pe.oss.mypowerhome.library.service.repository

import androidx.lifecycle.MutableLiveData
import com.nio.pe.oss.mypowerhome.library.model.bluetooth.BlueToothInfo
import io.reactivex.functions.Consumer

internal class BlueToothInfoConsumer(val liveData: MutableLiveData<BlueToothInfo?>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handleError(t)
    }

    fun handleError(t: Throwable) {
        // setValue must be called on the main thread.
        liveData.value = null
    }

}
