package com.nio.app.br.comm.event

import android.os.Looper
import androidx.lifecycle.MutableLiveData

enum class LoadingPageEvent { LOADING, LOAD_FAILED, LOAD_SUCCESS, SUCCESS, ERROR }

enum class ProgressLoadingEvent { HIDDEN, SHOW }

/** A view model's event stream; emit may be called from any thread. */
class BrLiveEvent<T> : MutableLiveData<T>() {
    fun emit(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
