package cn.com.evsano.pecommon.dwebview

/** Receives the answer of an asynchronous call that a page made to the app. */
fun interface CompletionHandler<T> {
    fun complete(retValue: T)
}
