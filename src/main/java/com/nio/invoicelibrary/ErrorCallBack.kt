package com.nio.invoicelibrary

/** Told the numeric code of a refused request. */
fun interface ErrorCallBack {
    fun onCodeError(code: Int)
}
