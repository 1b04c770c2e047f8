package com.nio.vomuicore.domain.interactor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** One business call: set its parameters, then execute it (works on io threads, answers on the main thread). */
abstract class UseCase<T> {
    protected var args: Array<String> = emptyArray()

    fun setParams(args: Array<String>): UseCase<T> {
        this.args = args
        return this
    }

    protected abstract fun buildObservable(): Observable<T>

    fun execute(): Observable<T> =
        buildObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
