/*
 * Keeps one shared location stream, where replay(1).refCount() gives late subscribers the last
 * location and drops the source once nobody subscribes.
 */
package com.nio.location

import android.content.Context
import cn.com.valrenia.app.kit.ILocation
import io.reactivex.Observable

class TencentLocation {

    companion object {
        private var mObservable: Observable<ILocation>? = null

        private fun getLocationObservable(context: Context?): Observable<ILocation> {
            // Only the first call's context reaches LocationOnSubscribe; later contexts are
            // ignored while the cache is set.
            if (mObservable == null) {
                mObservable = Observable.create(LocationOnSubscribe(context)).replay(1).refCount()
            }
            return mObservable!!
        }
    }
}
