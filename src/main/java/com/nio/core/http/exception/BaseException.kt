package com.nio.core.http.exception

/** A failed call: the server's result code (or the HTTP/transport failure, "1007" when unreachable) and its message. */
open class BaseException @JvmOverloads constructor(val code: String?, message: String?, cause: Throwable? = null) : Exception(message, cause)
