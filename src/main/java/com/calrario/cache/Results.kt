package com.calrario.cache

import com.nytimes.android.external.store.util.Result
import io.reactivex.functions.Consumer
import timber.log.Timber

/** Logs where a cached call's reply came from. */
fun <T> result(): Consumer<Result<T>> = Consumer { Timber.tag("I_CAR").d("cache result from %s", it.source()) }
