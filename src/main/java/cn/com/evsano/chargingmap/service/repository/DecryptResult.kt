package cn.com.evsano.chargingmap.service.repository

import cn.com.evsano.base.model.BaseModel
import io.reactivex.Observable

/** A reply whose data the server sent encrypted, and the key to open it with. */
class DecryptResult(val key: String) {
    /** The replies with their data opened. */
    fun <T> open(replies: Observable<BaseModel<String>>): Observable<BaseModel<T?>> =
        replies.map(DecryptModelFunction<T, Any>(this))
}
