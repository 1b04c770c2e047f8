package com.nio.vomuicore.utils.rxandroid

import io.reactivex.Observable

object RxNonNullUtils {
    /** An Observable of the value, or an empty one for null (RxJava 2 takes no nulls). */
    @JvmStatic
    fun <T> justNonNull(value: T?): Observable<T> = if (value == null) Observable.empty() else Observable.just(value)

    /** Each item of the list with its index; nothing for a null list. */
    @JvmStatic
    fun <T> indexedItems(list: List<T>?): Observable<MapWithIndex.Indexed<T>> =
        Observable.fromIterable(list ?: emptyList()).compose(MapWithIndex.instance())
}
