package com.calrario.journey.helpers

import android.graphics.Bitmap

import com.tencent.tencentmap.mapsdk.maps.TencentMap

import io.reactivex.ObservableEmitter

internal class SnapshotReadyCallback(
    private val emitter: ObservableEmitter<Bitmap?>
) : TencentMap.SnapshotReadyCallback {
    /**
     * Emits exactly one bitmap, then completes the stream; a null snapshot fails it.
     */
    override fun onSnapshotReady(snapshot: Bitmap?) {
        if (snapshot == null) {
            emitter.onError(NullPointerException("Snapshot is null"))
            return
        }
        emitter.onNext(snapshot)
        emitter.onComplete()
    }
}
