/*
 * Supplies an empty VersionsData whenever the version-map request fails, so the stream completes
 * with a value instead of an error.
 */
package com.calrario.setup

import com.nio.lib.unlock.tsp.data.VersionsData
import io.reactivex.functions.Function

internal object RequestVersionMapsFallback : Function<Throwable, VersionsData> {
    override fun apply(it: Throwable): VersionsData {
        return VersionsData()
    }
}
