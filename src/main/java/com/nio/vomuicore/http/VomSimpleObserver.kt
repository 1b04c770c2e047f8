package com.nio.vomuicore.http

import com.nio.vomuicore.R
import com.nio.vomuicore.utils.AppToast
import com.nio.vomuicore.utils.context.App
import io.reactivex.observers.DisposableObserver

/** An observer whose failures show the network-error message. */
abstract class VomSimpleObserver<T> : DisposableObserver<T>() {
    override fun onError(e: Throwable) {
        AppToast.show(App.getContext().getString(R.string.app_network_error))
    }

    override fun onComplete() {
    }
}
