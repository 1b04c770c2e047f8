package com.nio.vomuicore.utils.rxandroid

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/** Pairs each item with its index in the stream. */
class MapWithIndex<T> private constructor() : ObservableTransformer<T, MapWithIndex.Indexed<T>> {
    class Indexed<T>(val index: Long, val value: T)

    override fun apply(upstream: Observable<T>): ObservableSource<Indexed<T>> =
        upstream.zipWith(Observable.rangeLong(0, Long.MAX_VALUE), { value, index -> Indexed(index, value) })

    companion object {
        @JvmStatic
        fun <T> instance() = MapWithIndex<T>()
    }
}
