package com.nio.core.http.exception

/** A failed call: the server's result code (or the HTTP/transport failure) and its message. */
open class BaseException(val code: String?, message: String?, cause: Throwable? = null) : Exception(message, cause)
